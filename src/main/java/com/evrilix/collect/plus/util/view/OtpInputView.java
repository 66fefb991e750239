/*
 * Collects a four-character code from four text fields laid out in a row. A shared focus listener
 * records the last field whose focus changed. A shared text watcher uses that record to move focus
 * right after input and left after a deletion. On the last field it reports the joined code and
 * hides the keyboard. Callers read the code with hasValidOTP and getOTP, fill or clear it with
 * setOTP, and turn the soft keyboard off or on with disableKeypad and enableKeypad.
 */
package com.evrilix.collect.plus.util.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evrilix.collect.plus.R;

/**
 * Description : CUSTOM OTP VIEW : It provides a 4 edittext view for otp input
 */
public class OtpInputView extends LinearLayout {
  private static final String TAG = "OtpInputView";
  private EditText mOtpOneField, mOtpTwoField, mOtpThreeField, mOtpFourField;
  private OTPEnteredListener mOtpEnteredListener;
  /**
   * Written by the focus listener and read by the text watcher and simulateDeletePress; it stays
   * null until some field's focus changes.
   */
  private EditText mCurrentlyFocusedEditText;

  public OtpInputView(Context context) {
    super(context);
    init(null);
  }

  public OtpInputView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public OtpInputView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  // provides a call back on entering otp
  public void setOnOtpEnteredListener(OTPEnteredListener otpEnteredListener) {
    this.mOtpEnteredListener = otpEnteredListener;
  }

  private void init(AttributeSet attrs) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflates the layout into this view itself, so the four ids below must exist in
    // otpview_layout.
    inflater.inflate(R.layout.otpview_layout, this);
    mOtpOneField = findViewById(R.id.otp_one_edit_text);
    mOtpTwoField = findViewById(R.id.otp_two_edit_text);
    mOtpThreeField = findViewById(R.id.otp_three_edit_text);
    mOtpFourField = findViewById(R.id.otp_four_edit_text);

    setFocusListener();
    setOnTextChangeListener();
  }

  /**
   * Joins the fields from left to right, so an empty field just shortens the result. For example,
   * "1", "", "3", "4" gives "134".
   */
  private String makeOTP() {
    return (new StringBuilder()).append(mOtpOneField.getText().toString())
        .append(mOtpTwoField.getText().toString()).append(mOtpThreeField.getText().toString())
        .append(mOtpFourField.getText().toString()).toString();
  }

  /*

  CALL THIS METHOD FIRST TO CHECK WHETHER THE OTP input entered is valid or not

  * */
  public boolean hasValidOTP() {
    // Only the total length is checked, so any four characters pass.
    return makeOTP().length() == 4;
  }

  public String getOTP() {
    return makeOTP();
  }

  public void setOTP(String otp) {
    if (otp.length() == 0) {
      mOtpFourField.setText("");
      mOtpThreeField.setText("");
      mOtpTwoField.setText("");
      mOtpOneField.setText("");
      return;
    }
    if (otp.length() != 4) {
      Log.e("OTPView", "Invalid otp param");
      return;
    }
    // The digit check runs only when the first field's input type is exactly TYPE_CLASS_NUMBER; an
    // input type with extra flags skips it.
    if (mOtpOneField.getInputType() == InputType.TYPE_CLASS_NUMBER && !otp.matches("[0-9]+")) {
      {
        Log.e("OTPView", "OTP doesn't match INPUT TYPE");
        return;
      }
    }
    // Each setText fires the shared watcher, which acts on the focused field rather than on the
    // field just filled.
    mOtpOneField.setText(String.valueOf(otp.charAt(0)));
    mOtpTwoField.setText(String.valueOf(otp.charAt(1)));
    mOtpThreeField.setText(String.valueOf(otp.charAt(2)));
    mOtpFourField.setText(String.valueOf(otp.charAt(3)));
  }

  /*

  sets focus listener on EDIT TEXT s
  and keeps track of the currently focused edit text

  */
  private void setFocusListener() {
    OnFocusChangeListener otpFieldFocusListener = (view, hasFocus) -> {
      // Runs when a field gains focus and when it loses focus, so the field is recorded in both
      // cases.
      mCurrentlyFocusedEditText = (EditText) view;
      // set cursor to last
      mCurrentlyFocusedEditText.setSelection(mCurrentlyFocusedEditText.getText().length());
    };
    mOtpOneField.setOnFocusChangeListener(otpFieldFocusListener);
    mOtpTwoField.setOnFocusChangeListener(otpFieldFocusListener);
    mOtpThreeField.setOnFocusChangeListener(otpFieldFocusListener);
    mOtpFourField.setOnFocusChangeListener(otpFieldFocusListener);
  }

  // removes keypads on touch
  public void disableKeypad() {
    InputMethodManager inputManager = (InputMethodManager) getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputManager != null) inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
    // Hands the touch to the field so it still places the cursor and takes focus, then hides the
    // keyboard again.
    OnTouchListener onTouchListener = (view, motionEvent) -> {
      view.onTouchEvent(motionEvent);
      InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputMethodManager != null)
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      // consume the touch so the soft keypad stays hidden
      return true;
    };
    mOtpOneField.setOnTouchListener(onTouchListener);
    mOtpTwoField.setOnTouchListener(onTouchListener);
    mOtpThreeField.setOnTouchListener(onTouchListener);
    mOtpFourField.setOnTouchListener(onTouchListener);
  }

  public void enableKeypad() {
    // Returning false lets each field handle touches normally again; this replaces the listener
    // set by disableKeypad.
    OnTouchListener onTouchListener = (view, motionEvent) -> false;
    mOtpOneField.setOnTouchListener(onTouchListener);
    mOtpTwoField.setOnTouchListener(onTouchListener);
    mOtpThreeField.setOnTouchListener(onTouchListener);
    mOtpFourField.setOnTouchListener(onTouchListener);
    mOtpOneField.requestFocus();
    InputMethodManager inputManager = (InputMethodManager) getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputManager != null) {
      inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
  }

  public EditText getCurrentFocusedEditText() {
    return mCurrentlyFocusedEditText;
  }

  // moves the focus between fields as digits are entered or deleted
  private void setOnTextChangeListener() {
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Nothing moves until some field's focus has changed.
        if (mCurrentlyFocusedEditText == null) return;
        // A filled field other than the last passes focus to the nearest focusable view to its
        // right. For example, typing "7" in field one moves focus to field two.
        if (mCurrentlyFocusedEditText.getText().length() >= 1 && mCurrentlyFocusedEditText != mOtpFourField) {
          requestFocus(mCurrentlyFocusedEditText.focusSearch(View.FOCUS_RIGHT));
        } else if (mCurrentlyFocusedEditText.getText().length() >= 1 && mCurrentlyFocusedEditText == mOtpFourField) {
          // On the last field, the listener is called only when the joined code has four
          // characters, so an empty earlier field holds it back. The keyboard is hidden in both
          // cases.
          String otp = getOTP();
          if (hasValidOTP() && mOtpEnteredListener != null) {
            Log.d(TAG, "afterTextChanged() called: full OTP entered");
            mOtpEnteredListener.onOTPEntered(otp);
          }
          InputMethodManager inputManager = (InputMethodManager) getContext()
              .getSystemService(Context.INPUT_METHOD_SERVICE);
          if (inputManager != null) inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
        } else if (mCurrentlyFocusedEditText.getText().toString().length() <= 0
            && mCurrentlyFocusedEditText.getSelectionStart() <= 0) {
          // An emptied field with its cursor at the start passes focus to the field on its left.
          requestFocus(mCurrentlyFocusedEditText.focusSearch(View.FOCUS_LEFT));
        }
      }
    };
    mOtpOneField.addTextChangedListener(textWatcher);
    mOtpTwoField.addTextChangedListener(textWatcher);
    mOtpThreeField.addTextChangedListener(textWatcher);
    mOtpFourField.addTextChangedListener(textWatcher);
  }

  // The first and the last box have no box beyond them to move to.
  private static void requestFocus(View next) {
    if (next != null) next.requestFocus();
  }

  /**
   * Needs some field to have changed focus first, because it clears whichever field was recorded.
   */
  public void simulateDeletePress() {
    // clearing the text triggers the text watcher, which moves the focus back
    mCurrentlyFocusedEditText.setText("");
  }

  public interface OTPEnteredListener {
    void onOTPEntered(String otp);
  }
}
