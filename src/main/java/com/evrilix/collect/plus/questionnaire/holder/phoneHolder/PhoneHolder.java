/*
 * Shows a phone number question in the questionnaire list and lets the user answer it through two
 * dialogs. A debounced tap on the row opens the entry dialog only when the presenter reports the
 * question editable; the dialog fills the country field from the presenter and then overwrites it
 * and the number from the saved answer text, split on "-". Tapping the country field opens a
 * searchable list loaded from the countries.json asset and sorted by name; picking a country
 * writes "CODE(dial)" into the field and updates the stored country code and dial code. OK joins
 * the two fields as "country-number" and hands the result to the presenter for validation.
 * bindSubjectiveQuestionView must run before any tap, because the dialogs read mQuestion.
 */
package com.evrilix.collect.plus.questionnaire.holder.phoneHolder;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Country;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.DateHolder;
import com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList.CountryListAdapter;
import com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList.CountryPickerListener;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Custom ViewHolder class for phone number question items
 */
public class PhoneHolder extends DateHolder implements IPhoneHolderView, Comparator<Country> {
    //Butterknife Binded Views
    @BindView(R.id.question_holder_parent_layout)
    LinearLayout subjectiveParentLayout;
    /**
     * Member View Variables
     */
    private Context mContext;
    /**
     * Created once in the constructor and attached to each new phone number field, so any edit
     * clears the error shown under the number.
     */
    private TextWatcher textWatcher;
    /**
     * Null until the entry dialog is first built and replaced each time it is rebuilt; the getters
     * below return "" while they are null.
     */
    private EditText countryEditText, phoneNumberEditText;
    private TextInputLayout phoneNumberInputLayout;
    /**
     * Member Data Variables
     */
    private String TAG = PhoneHolder.class.getSimpleName();
    /**
     * Member Dialog Variables
     */
    private AppCompatDialog countryListDialog;
    /**
     * The progress bar and list belong to the country dialog and are replaced each time that
     * dialog opens.
     */
    private ProgressBar countryProgressBar;
    private RecyclerView countryListRecyclerView;
    /**
     * Created on the first successful load and reused by later country dialogs for as long as this
     * holder lives.
     */
    private CountryListAdapter countryListAdapter;
    /**
     * The entry dialog currently or last shown; dismissPhoneNumberDialog closes it.
     */
    private AppCompatDialog appCompatDialog;
    /**
     * Member Reference Variables
     */
    private Question mQuestion;
    private int mPosition;
    private final IFormDataOperation mSurveyDataOperation;
    /**
     * Starting country code, used until a country is picked or restored from a saved answer.
     */
    private String mDefaultCountryCode = "IN";
    private IPhoneHolderPresenter mPhoneHolderPresenter;
    /**
     * Kept in the normalized form setDialCode produces: a leading "+" and no spaces.
     */
    private String dialCode = "+91";
    /**
     * Null until prepareCountryList runs; each call replaces it with a freshly parsed list.
     */
    private ArrayList<Country> allCountriesList;

    public PhoneHolder(Context context, View itemView, IFormDataOperation surveyDataOperation,
                       IAnswerDataOperation answerDataOperation, String questionType,
                       QuestionAnswerAdapter questionAnswerAdapter, boolean isFlagged) {
        super(context, itemView, answerDataOperation, questionType, questionAnswerAdapter, isFlagged);
        // Binding has to come before onParentLayoutClick, which uses the bound
        // subjectiveParentLayout.
        ButterKnife.bind(this, itemView);
        mContext = context;
        initTextWatchers();
        mSurveyDataOperation = surveyDataOperation;
        // The presenter gets this holder as its view, so presenter calls come back to the
        // IPhoneHolderView methods below.
        mPhoneHolderPresenter = new PhoneHolderPresenter(this);
        setQuestionTextViewHint(R.string.phone_question_hint);
        onParentLayoutClick();
    }

    /**
     * Initialize TextWatcher on EditTexts
     */
    private void initTextWatchers() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                removeErrors();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Set Question datas to holder views
     */
    public void bindSubjectiveQuestionView(Question question, int position, boolean isFlagged) {
        // Holders are reused for other rows, so the question and position are replaced on every
        // bind.
        setFlagged(isFlagged);
        mQuestion = question;
        mPosition = position;
        mPhoneHolderPresenter.bindQuestionDefaultView(mQuestion);
    }

    /**
     * Function to set On Click Listener in the question's ParentLayout
     */
    private void onParentLayoutClick() {
        // The 500 ms debounce keeps a quick double tap from opening two entry dialogs.
        subjectiveParentLayout.setOnClickListener(new DebouncedOnClickListener(500L) {
            @Override
            public void onDebouncedClick(View view) {
                if (mPhoneHolderPresenter.checkEditable(mQuestion)) {
                    showPhoneNumberDialog();
                } else {
                    getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
                }
            }
        });
    }

    /**
     * Dialog for picking a country from a searchable list
     */
    private void showCountryListDialog() {
        // A new dialog is built on every tap of the country field; the adapter is the only piece
        // carried over.
        countryListDialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
        countryListDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        countryListDialog.setContentView(R.layout.country_list_dialog);
        EditText searchCountryEditText = countryListDialog.findViewById(R.id.country_search_editText);
        TextView closeTextView = countryListDialog.findViewById(R.id.close_textView);
        countryListRecyclerView = countryListDialog.findViewById(R.id.country_list_recyclerView);
        countryProgressBar = countryListDialog.findViewById(R.id.country_list_progress_bar);
        if (countryProgressBar != null) {
            // The progress bar stays visible until the load callback hides it.
            countryProgressBar.setVisibility(View.VISIBLE);
        }
        if (closeTextView != null) {
            closeTextView.setOnClickListener(view -> countryListDialog.dismiss());
        }

        if (searchCountryEditText != null) {
            searchCountryEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (countryListAdapter != null) {
                        // Each keystroke passes the whole current search text to the adapter's
                        // filter; nothing happens before the adapter exists.
                        countryListAdapter.getFilter().performFiltering(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // This class's prepareCountryList calls the callback before returning, so the list is
        // already set up or hidden when the dialog is shown.
        prepareCountryList(countryListPreparedCallback());
        countryListDialog.show();
    }

    /**
     * Callback for when the country list has been prepared
     */
    private IListener<ArrayList<Country>> countryListPreparedCallback() {
        return new IListener<ArrayList<Country>>() {
            @Override
            public void onSuccess(ArrayList<Country> countries) {
                LogUtils.d(TAG, "*** FunctionName: countryListPreparedCallback() : Country Size : " + countries.size());
                setupCountryListRecyclerView();
            }

            @Override
            public void onFailure(String failureMessage) {
                LogUtils.e(TAG, "*** FunctionName: countryListPreparedCallback() : Failure");
                hideCountryListRecyclerView();
            }

            // Only the String failure is reported by this class's prepareCountryList, so nothing
            // is done here.
            @Override
            public void onFailure(int displayMessage) {

            }
        };
    }

    /**
     * Hide the progress bar and the country list when the list could not be prepared
     */
    private void hideCountryListRecyclerView() {
        // Both views are hidden only when both were found in the dialog layout.
        if (countryProgressBar != null && countryListRecyclerView != null) {
            countryProgressBar.setVisibility(View.GONE);
            countryListRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Setup Country List & Show Recycler view
     */
    private void setupCountryListRecyclerView() {
        if (countryProgressBar != null) {
            countryProgressBar.setVisibility(View.GONE);
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (countryListRecyclerView != null) {
            if (countryListAdapter == null) {
                // The adapter receives the selection listener from getCountryCodes rather than the
                // list itself.
                countryListAdapter = new CountryListAdapter(mContext, this, getCountryCodes());
            } else {
                // On later openings the filter is reset with an empty query so the full list is
                // shown again, however the previous search left it.
                countryListAdapter.getFilter().performFiltering("");
                countryListAdapter.notifyDataSetChanged();
            }
            countryListRecyclerView.setVisibility(View.VISIBLE);
            countryListRecyclerView.setLayoutManager(linearLayoutManager);
            //Set Existing Adapter
            countryListRecyclerView.setAdapter(countryListAdapter);
        }
    }

    /**
     * Listener that applies the selected country and closes the country list dialog
     */
    private CountryPickerListener getCountryCodes() {
        // On a pick with code "IN" and dial code "+91" the country field reads "IN(+91)"; the
        // country list dialog closes, and the entry dialog stays open.
        return (name, countryCode, dialCode) -> {
            if (countryEditText != null) {
                countryEditText.setText(getCountryDialCode(countryCode, dialCode));
            }
            setDefaultCountryCode(countryCode);
            // setDialCode normalizes the value, so "91" is stored as "+91".
            setDialCode(dialCode);
            if (countryListDialog != null) {
                countryListDialog.dismiss();
            }
        };
    }

    /**
     * Function to get Default Country Code
     */
    @Override
    public String getDefaultCountryCode() {
        return mDefaultCountryCode;
    }

    /**
     * Function to set Default Country Code
     */
    @Override
    public void setDefaultCountryCode(String countryCode) {
        this.mDefaultCountryCode = countryCode;
    }

    /**
     * Formats the country code followed by its dial code in brackets
     */
    private String getCountryDialCode(String countryCode, String dialCode) {
        // For "IN" and "+91" this returns "IN(+91)", the same form setAnswerFields splits apart
        // again.
        return countryCode.concat("(").concat(dialCode).concat(")");
    }

    /**
     * Prepare Country List
     */
    @Override
    public void prepareCountryList(IListener<ArrayList<Country>> callback) {
        try {
            // A new list is built on each call, so every country dialog rereads and reparses the
            // asset.
            allCountriesList = new ArrayList<>();
            String countryJson = AppUtils.loadJSONFromAssetFile(mContext, "countries.json");
            JSONArray countryArray = new JSONArray(countryJson);
            for (int i = 0; i < countryArray.length(); i++) {
                JSONObject jsonObject = countryArray.getJSONObject(i);
                String name = jsonObject.getString("name");
                // This local dialCode shadows the field of the same name; the field is not touched
                // here.
                String dialCode = jsonObject.getString("dial_code");
                String code = jsonObject.getString("code");
                Country country = new Country();
                country.setCode(code);
                country.setName(name);
                country.setDialCode(dialCode);
                allCountriesList.add(country);
            }
            // Sorts by name through this class's compare method.
            Collections.sort(allCountriesList, this);
            callback.onSuccess(allCountriesList);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure("Failure");

        }
    }

    @Override
    public ArrayList<Country> getCountryList() {
        // Null until prepareCountryList has run at least once.
        return allCountriesList;
    }

    /**
     * Dialog for entering the phone number answer
     */
    private void showPhoneNumberDialog() {
        // A new dialog is built on every tap, and its views replace those held in the fields
        // above.
        appCompatDialog = new AppCompatDialog(getContext(), R.style.AppCompatDialogTheme);
        appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        appCompatDialog.setContentView(R.layout.phone_question_dialog);
        // Back presses and taps outside do not close the dialog; only Cancel or
        // dismissPhoneNumberDialog do.
        appCompatDialog.setCancelable(false);
        if (appCompatDialog.getWindow() != null) {
            appCompatDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Keeps the soft keyboard showing and the layout unshifted while the dialog is open.
            appCompatDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        TextView questionNumberTextView = appCompatDialog.findViewById(R.id.textview_question_number);
        TextView questionTitleTextView = appCompatDialog.findViewById(R.id.textview_question_title);
        TextView mandatoryTextView = appCompatDialog.findViewById(R.id.textview_mandatory_question);
        Button cancelButton = appCompatDialog.findViewById(R.id.button_cancel_question);
        Button okButton = appCompatDialog.findViewById(R.id.button_ok_question);
        phoneNumberInputLayout = appCompatDialog.findViewById(R.id.input_layout_phone_number);
        phoneNumberEditText = appCompatDialog.findViewById(R.id.phone_number_editText);
        countryEditText = appCompatDialog.findViewById(R.id.country_editText);
        //Set Group Number Text View
        if (questionNumberTextView != null) {
            questionNumberTextView.setText(String.valueOf(mQuestion.getDisplayOrder()));
            // A child of a group that is not a repeat child shows the result of
            // convertIntegerToRomanNumeral for its display order in place of the plain number.
            if (mQuestion.isGroupChild() && mQuestion.getSettings() != null &&
                    !mQuestion.getSettings().isRepeatChild()) {
                questionNumberTextView.setText(QuestionnaireUtils.convertIntegerToRomanNumeral(
                        mQuestion.getDisplayOrder()));
            }
        }

        //Set Question Title
        if (questionTitleTextView != null) {
            questionTitleTextView.setText(mQuestion.getTitle());
        }

        //Set Mandatory Flag
        if (mandatoryTextView != null) {
            if (mQuestion.isMandatory()) {
                mandatoryTextView.setText("*");
            } else {
                mandatoryTextView.setText("");
            }
        }

        //Set Country
        if (countryEditText != null) {
            // This default is shown first, and setAnswerFields below replaces it when a saved
            // answer parses into two parts.
            countryEditText.setText(mPhoneHolderPresenter.getDefaultCountry(mQuestion));
            countryEditText.setOnClickListener(new DebouncedOnClickListener(500L) {
                @Override
                public void onDebouncedClick(View view) {
                    showCountryListDialog();
                }
            });
        }

        if (phoneNumberEditText != null) {
            // Each dialog has a fresh number field, so the shared watcher is added only once per
            // field.
            phoneNumberEditText.addTextChangedListener(textWatcher);
        }

        // This runs after the country default so that a saved answer takes precedence over it.
        Answer answer = mPhoneHolderPresenter.getAnswer(mQuestion);
        String answerText = mPhoneHolderPresenter.getAnswerText(answer);
        setAnswerFields(answerText);


        //Cancel Button Functionality
        if (cancelButton != null) {
            cancelButton.setOnClickListener(view -> appCompatDialog.dismiss());
        }
        //Ok Button Functionality
        if (okButton != null) {
            // For "IN(+91)" and "12345" the presenter receives "IN(+91)-12345"; the click itself
            // does not close the dialog.
            okButton.setOnClickListener(view ->
                    mPhoneHolderPresenter.validatePhoneNumber(combineCountryCodeAndPhoneNumber(getCountryCodeWithDialCode(),
                            getPhoneNumber()), mQuestion));
        }
        appCompatDialog.show();
    }

    /**
     * Utils Function to fill the country and phone number fields from the saved answer
     */
    private void setAnswerFields(String answerText) {
        // "IN(+91)-12345" splits into "IN(+91)" and "12345"; text without a hyphen gives one part,
        // and the fields keep their defaults. Only the first two parts are used.
        String[] country_phoneNumber = answerText.split("-");
        if (countryEditText != null && phoneNumberEditText != null && country_phoneNumber.length > 1) {
            countryEditText.setText(country_phoneNumber[0]);
            // The restored country is also the one the number is checked against.
            int bracket = country_phoneNumber[0].indexOf('(');
            // bracket > 0 requires at least one character before "(", so for "IN(+91)" bracket is
            // 2, giving code "IN" and dial "+91".
            if (bracket > 0 && country_phoneNumber[0].endsWith(")")) {
                setDefaultCountryCode(country_phoneNumber[0].substring(0, bracket));
                setDialCode(country_phoneNumber[0].substring(bracket + 1, country_phoneNumber[0].length() - 1));
            }
            if (country_phoneNumber[1] != null) {
                phoneNumberEditText.setText(country_phoneNumber[1]);
                // Puts the cursor after the restored number.
                phoneNumberEditText.setSelection(country_phoneNumber[1].length());
            }
        }
    }

    /**
     * Utils Function to Combine country code and phone number
     */
    private String combineCountryCodeAndPhoneNumber(String countryCode, String phoneNumber) {
        // Produces the "country-number" form that setAnswerFields reads back by splitting on "-".
        return countryCode.concat("-").concat(phoneNumber);
    }

    @Override
    public String getCountryCodeWithDialCode() {
        if (countryEditText != null) {
            // Returns whatever the field shows: a restored answer, a pick from the list or the
            // presenter's default.
            return countryEditText.getText().toString();
        }
        return "";
    }

    @Override
    public String getPhoneNumber() {
        if (phoneNumberEditText != null) {
            return phoneNumberEditText.getText().toString();
        }
        return "";
    }

    /**
     * Function to remove errors
     */
    private void removeErrors() {
        if (phoneNumberInputLayout != null) {
            // Both the message and the error state are cleared, so the layout no longer sets aside
            // space for an error.
            phoneNumberInputLayout.setError(null);
            phoneNumberInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void showErrorMessage(int stringId) {
        if (phoneNumberInputLayout != null) {
            phoneNumberInputLayout.setErrorEnabled(true);
            // The message comes from the string resource with this id.
            phoneNumberInputLayout.setError(mContext.getString(stringId));
        }
    }

    @Override
    public void dismissPhoneNumberDialog() {
        // Safe to call before any dialog exists or after it has closed.
        if (appCompatDialog != null && appCompatDialog.isShowing()) {
            appCompatDialog.dismiss();
        }
    }

    @Override
    public String getDialCode() {
        return dialCode;
    }

    @Override
    public void setDialCode(String dialCode) {
        LogUtils.d(TAG, "*** FunctionName: setDialCode() called with: dialCode = [" + dialCode + "]");
        // Strips spaces and makes sure there is one leading "+": "91" becomes "+91" and "+1 684"
        // becomes "+1684".
        this.dialCode = dialCode.startsWith("+") ? dialCode.replace(" ", "") :
                "+" + dialCode.replace(" ", "");
    }

    @Override
    public IFormDataOperation getFormDataOperation() {
        return mSurveyDataOperation;
    }

    @Override
    public Question getCurrentQuestion() {
        return mQuestion;
    }

    @Override
    public int getCurrentPosition() {
        return mPosition;
    }


    @Override
    public int compare(Country obj1, Country obj2) {
        // Uses the natural String order, which is case-sensitive, so uppercase initials sort
        // before lowercase ones.
        return obj1.getName().compareTo(obj2.getName());
    }
}
