package com.evrilix.collect.plus.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The OTP entry of the verification screen: the four-box {@link OtpInputView}, reporting a
 * complete code typed by the user or filled in from the SMS.
 */
public class PinView extends OtpInputView {

    private PinViewEventListener listener;
    private boolean settingValue;

    public PinView(Context context) {
        super(context);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
        setOnOtpEnteredListener(otp -> {
            if (!settingValue && this.listener != null) {
                this.listener.onDataEntered(this, true);
            }
        });
    }

    public String getValue() {
        return getOTP();
    }

    /** Fills in a code, as from the SMS, and reports it. */
    public void setValue(String value) {
        showCursor();
        settingValue = true;
        try {
            setOTP(value);
        } finally {
            settingValue = false;
        }
        if (listener != null && value.length() > 0) {
            listener.onDataEntered(this, false);
        }
    }

    public void clearPinView() {
        showCursor();
        setOTP("");
        showCursor();
    }

    /** Puts the cursor in the first empty box and shows the keypad. */
    public void showCursor() {
        EditText target = null;
        for (int i = 0; i < getChildCount() && target == null; i++) {
            target = firstEmpty(getChildAt(i));
        }
        if (target != null) {
            target.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private static EditText firstEmpty(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            return editText.getText().length() == 0 ? editText : null;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEmpty(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public interface PinViewEventListener {
        void onDataEntered(PinView pinView, boolean fromUser);
    }
}
