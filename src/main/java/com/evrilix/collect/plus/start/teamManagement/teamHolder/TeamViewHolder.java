/*
 * Shows one team in a RecyclerView row and runs its add-device dialog, acting as the passive view
 * for TeamViewHolderPresenter. createTeamView stores the team and has the presenter push name,
 * description and organisation back through the show and hide methods. Tapping the row or its
 * details link opens the team explorer. Tapping add device builds a dialog whose country picker,
 * number field and manager checkbox the presenter reads when the add button is pressed. A valid
 * entry ends in addDeviceToTeam, which closes the dialog and passes the request to the team
 * management view.
 */
package com.evrilix.collect.plus.start.teamManagement.teamHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList.CountryPickerListener;
import com.evrilix.collect.plus.start.teamManagement.ITeamManagementView;
import com.evrilix.collect.plus.start.teamManagement.TeamAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;
import com.evrilix.collect.plus.util.view.CountryListDialog;

import java.lang.reflect.Field;
import java.util.Locale;

public class TeamViewHolder extends RecyclerView.ViewHolder implements ITeamViewHolder {

  private static final String TAG = "TeamViewHolder";

  @BindView(R.id.team_name_textView)
  TextView teamNameTextView;

  @BindView(R.id.team_description_textView)
  TextView teamDescriptionTextView;

  @BindView(R.id.team_organisation_textView)
  TextView teamOrganisationTextView;

  private Context mContext;
  /**
   * Team bound by the latest createTeamView; null until then, which addDeviceToTeam checks before
   * sending a request.
   */
  private Team mTeam;
  private ActivityUtils mActivityUtils;
  private TeamAdapter mTeamAdapter;

  // UI Components
  private AppCompatDialog appCompatDialog, countryDialog;
  /**
   * Dialog widgets, looked up again each time showAddDeviceDialog runs; they are null before the
   * first dialog, which is why the getters and error methods check them.
   */
  private EditText countryEditText, phoneNumberEditText;
  private CheckBox addManagerCheckbox;
  private TextInputLayout phoneNumberInputLayout;

  /**
   * Region code given to the phone parser as the default region; reset to "IN" each time the
   * dialog opens and replaced by the code of the picked country.
   */
  private String mDefaultCountryCode = "IN";

  private ITeamViewHolderPresenter mTeamViewHolderPresenter;
  private ITeamManagementView mTeamManagementView;

  /**
   * Binds the row's views, borrows the adapter's ActivityUtils for navigation and creates a
   * presenter tied to this holder; teamManagementView receives snackbars and add-device requests.
   */
  public TeamViewHolder(View itemView, Context context, TeamAdapter teamAdapter,
      ITeamManagementView teamManagementView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.mTeamAdapter = teamAdapter;
    this.mActivityUtils = mTeamAdapter.getActivityUtils();
    this.mContext = context;
    mTeamManagementView = teamManagementView;
    mTeamViewHolderPresenter = new TeamViewHolderPresenter(this);
  }

  /**
   * position is not used; the team is stored before the presenter runs so later clicks and
   * addDeviceToTeam act on the same team that is displayed.
   */
  public void createTeamView(Team mTeam, int position) {
    this.mTeam = mTeam;
    mTeamViewHolderPresenter.createTeamItemView(mTeam);
  }

  @Override
  public void showTeamName(String teamName) {
    teamNameTextView.setText(teamName);
  }

  @Override
  public void showTeamDescription(String description) {
    teamDescriptionTextView.setText(description);
    teamDescriptionTextView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideTeamDescription() {
    teamDescriptionTextView.setVisibility(View.GONE);
  }

  @Override
  public void showOrganisationName(String organisationName) {
    teamOrganisationTextView.setText(organisationName);
    teamOrganisationTextView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideOrganisationName() {
    teamOrganisationTextView.setVisibility(View.GONE);
  }

  @OnClick(R.id.team_layout)
  public void onTeamClicked() {
    // Relies on createTeamView having bound a team, since the object id comes from mTeam.
    mActivityUtils.navigateToTeamExplorerActivity(mTeam.getObjectId());
  }

  @OnClick(R.id.view_details_textView)
  public void onViewDetailsClicked() {
    onTeamClicked();
  }

  @OnClick(R.id.add_device_textView)
  public void showAddDeviceDialog() {

    // A fresh dialog is built on every tap, replacing the earlier widget references, so the
    // getters always read the dialog most recently opened.
    appCompatDialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
    // Resets the region to match the India flag drawn below, so a number typed without choosing a
    // country is parsed against IN.
    setDefaultCountryCode("IN");
    appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    appCompatDialog.setContentView(R.layout.add_device_dialog);
    appCompatDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    TextView dialogHeader = (TextView) appCompatDialog.findViewById(R.id.add_device_header);
    countryEditText = (EditText) appCompatDialog.findViewById(R.id.country_editText);
    // The flag is found by field name through getResId, and setBounds is needed because
    // setCompoundDrawables draws each drawable at its already set bounds.
    Drawable inFlagDrawable = mContext.getResources().getDrawable(getResId("flag_in"));
    int height = (int) mContext.getResources().getDimension(R.dimen.dp28);
    int width = (int) mContext.getResources().getDimension(R.dimen.dp40);
    inFlagDrawable.setBounds(0, 0, width, height);

    int arrowHeight = (int) mContext.getResources().getDimension(R.dimen.dp24);
    int arrowWidth = (int) mContext.getResources().getDimension(R.dimen.dp24);
    Drawable arrowDrawable = mContext.getResources().getDrawable(R.drawable.ic_arrow_drop_down_gray);
    arrowDrawable.setBounds(0, 0, arrowWidth, arrowHeight);

    countryEditText.setCompoundDrawables(inFlagDrawable, null, arrowDrawable, null);
    phoneNumberEditText = (EditText) appCompatDialog.findViewById(R.id.phone_number_editText);
    addManagerCheckbox = (CheckBox) appCompatDialog.findViewById(R.id.add_manager_checkbox);

    Button addDeviceButton = (Button) appCompatDialog.findViewById(R.id.add_device_button);

    phoneNumberInputLayout =
        (TextInputLayout) appCompatDialog.findViewById(R.id.input_layout_phone_number);

    if (countryEditText != null) {
      // Debounced by 500 ms so a quick double tap does not open two country lists; the list dialog
      // is kept so the picker listener can dismiss it.
      countryEditText.setOnClickListener(new DebouncedOnClickListener(500L) {
        @Override
        public void onDebouncedClick(View v) {
          if (mContext != null) {
            countryDialog = new CountryListDialog(mContext).invoke(getCountryListener());
          }
        }
      });
    }

    if (phoneNumberEditText != null) {
      // Clears a shown error as soon as the number is edited.
      phoneNumberEditText.addTextChangedListener(phoneNumberTextWatcher);
    }

    if (dialogHeader != null) {
      // Tapping the header closes the dialog without adding anything.
      dialogHeader.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          appCompatDialog.dismiss();
        }
      });
    }

    if (addDeviceButton != null) {
      addDeviceButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Validation and the add request run in the presenter, which calls back into this holder
          // for input and results.
          mTeamViewHolderPresenter.addDevice();
        }
      });
    }

    appCompatDialog.show();
  }

  @Override
  public void removeError() {
    if (phoneNumberInputLayout != null) {
      phoneNumberInputLayout.setError(null);
      phoneNumberInputLayout.setErrorEnabled(false);
    }
  }

  @Override
  public void showPhoneNumberError(int resourceId) {
    if (phoneNumberInputLayout != null) {
      phoneNumberInputLayout.setErrorEnabled(true);
      phoneNumberInputLayout.setError(AppUtils.getString(resourceId));
    }
  }

  @Override
  public boolean isManagerChecked() {
    if(addManagerCheckbox!=null){
      return addManagerCheckbox.isChecked();
    }
    return false;
  }

  private CountryPickerListener getCountryListener() {
    return new CountryPickerListener() {
      @Override
      public void onSelectCountry(String name, String code, String dialCode) {

        if (countryEditText != null) {
          countryEditText.setText(name.concat(" (" + dialCode + ")"));
          setDefaultCountryCode(code);
          setCountryFlagDrawable("flag_" + code.toLowerCase(Locale.ENGLISH));
          if (countryDialog != null) {
            countryDialog.dismiss();
          }
        }
      }
    };
  }

  public void setDefaultCountryCode(String countryCode) {
    mDefaultCountryCode = countryCode;
  }

  @Override
  public String getDefaultCountryCode() {
    return mDefaultCountryCode;
  }

  /**
   * Gets phone number
   */
  @Override
  public String getPhoneNumber() {
    // Returns empty text before any dialog exists, which the presenter rejects as an empty number.
    if (phoneNumberEditText != null) {
      return phoneNumberEditText.getText().toString();
    }
    return "";
  }

  /**
   * This TextWatcher is used to remove error from edit text once it is changed
   */
  TextWatcher phoneNumberTextWatcher = new TextWatcher() {

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      // Runs on every edit; the number is only validated again when the add button is pressed.
      removeError();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
  };

  @Override
  public void dismissAddDeviceDialog() {
    // Does nothing when no dialog was built or it is already closed, so the presenter can call it
    // on the offline path.
    if (appCompatDialog != null && appCompatDialog.isShowing()) {
      appCompatDialog.dismiss();
    }
  }

  /**
   * Builds the username by concatenating dial code and phone number
   */
  @Override
  public String getUsername() {
    // Strips the brackets, keeps everything from the plus sign and removes spaces: "India (+91)"
    // becomes "India +91", then "+91", and the typed number is appended directly after it.
    if (countryEditText != null) {
      String country = countryEditText.getText().toString();
      country = country.replace("(", "");
      country = country.replace(")", "");
      country = country.substring(country.indexOf("+"));
      country = country.replace(" ", "");
      return country + getPhoneNumber();
    }
    return "";
  }

  @Override
  public void showSnackbar(int message) {
    mTeamManagementView.showSnackbar(message);
  }

  /**
   * Uses the same sizes as the initial flag (R.dimen.dp40 by dp28, arrow dp24 square) and rebuilds
   * the arrow, because setCompoundDrawables replaces the left and right drawables together.
   */
  private void setCountryFlagDrawable(String flagDrawableName) {
    if (countryEditText != null) {
      Drawable selectedCountryDrawable =
          mContext.getResources().getDrawable(getResId(flagDrawableName));
      int height = (int) mContext.getResources().getDimension(R.dimen.dp28);
      int width = (int) mContext.getResources().getDimension(R.dimen.dp40);
      selectedCountryDrawable.setBounds(0, 0, width, height);

      int arrowHeight = (int) mContext.getResources().getDimension(R.dimen.dp24);
      int arrowWidth = (int) mContext.getResources().getDimension(R.dimen.dp24);
      Drawable arrowDrawable =
          mContext.getResources().getDrawable(R.drawable.ic_arrow_drop_down_gray);
      arrowDrawable.setBounds(0, 0, arrowWidth, arrowHeight);

      countryEditText.setCompoundDrawables(selectedCountryDrawable, null, arrowDrawable, null);
    }
  }

  private int getResId(String variableName) {
    // Reads the static int field of that name on R.drawable through reflection; returns -1 when no
    // such field exists or it cannot be read.
    try {
      Field idField = R.drawable.class.getField(variableName);
      return idField.getInt(null);
    } catch (Exception e) {
      return -1;
    }
  }

  @Override
  public void addDeviceToTeam(String username) {
    // Both the team and its organisation are required because the request carries both object ids;
    // otherwise the dialog stays open and a generic error snackbar is shown.
    if (mTeam != null && mTeam.getOrganization() != null) {
      dismissAddDeviceDialog();
      mTeamManagementView.addDeviceToTeam(username, mTeam.getObjectId(),
          mTeam.getOrganization().getObjectId(), isManagerChecked());
    } else {
      mTeamManagementView.showSnackbar(R.string.error);
    }
  }
}
