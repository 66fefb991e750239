/*
 * Lists a team's users ("devices") from a Realm query, filters them with a debounced search box,
 * and shows a dialog for adding a user by country dial code and phone number. A separate presenter
 * drives the logic: it calls back into this fragment through IDeviceFragmentView to set the result
 * list, toggle layouts, read the dialog's inputs and show progress or errors. The fragment listens
 * for changes on the current RealmResults and builds the RecyclerView adapter on the first change,
 * then only refreshes it. A broadcast from the team data download re-runs the current search and
 * reports success or failure. The hosting activity is cast to TeamExplorerActivity for the team
 * id, current team, snackbars and starting the download.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.TeamDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList.CountryPickerListener;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.TeamExplorerActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.view.CountryListDialog;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceFragment extends Fragment implements IDeviceFragmentView, RealmChangeListener {

  private final String TAG = DeviceFragment.class.getSimpleName();

  @BindView(R.id.progress_layout)
  LinearLayout progressLayout;
  @BindView(R.id.no_devices_layout)
  LinearLayout noDevicesLayout;
  @BindView(R.id.device_recycler_view_list)
  RecyclerView deviceRecyclerView;
  @BindView(R.id.search_editText)
  EditText searchEditText;
  @BindView(R.id.cancel_search_imageView)
  ImageView cancelSearchImageView;

  private Realm realm;
  private Timer timer;
  /**
   * Country code used by the add-device dialog; it is reset to "IN" each time the dialog opens and
   * replaced when a country is picked.
   */
  private String mDefaultCountryCode = "IN";
  private AppCompatDialog countryDialog;
  private RealmResults<User> mUserList;
  private InputMethodManager mInputMethodManager;
  /**
   * Shared by the search debounce timer and the country field's click debounce.
   */
  private final int DELAY = 500;  // Milliseconds
  private DeviceAdapter mDeviceAdapter;
  private ProgressDialog progressDialog;
  private AppCompatDialog appCompatDialog;
  private TextInputLayout phoneNumberInputLayout;
  private EditText phoneNumberEditText, countryEditText;
  private ITeamDataOperation mTeamDataOperation;
  private CheckBox addManagerCheckbox;
  /**
   * Stops the receiver from being registered twice across repeated onResume calls, and from being
   * unregistered when it was never registered.
   */
  private boolean isRegistered;
  private ActivityUtils mActivityUtils;
  private IDeviceFragmentPresenter mDeviceFragmentPresenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_team_devices, container, false);
    ButterKnife.bind(this, view);

    setHasOptionsMenu(true);
    // onDestroy closes the Realm, so a new default instance is opened only when none is held or
    // the held one was closed.
    if (realm == null || realm.isClosed()) {
      realm = Realm.getDefaultInstance();
    }

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initialize();
  }

  private void initialize() {
    // The timer and the Realm-backed data operation must exist before the presenter initializes,
    // since the presenter reaches them through this view.
    timer = new Timer();
    mActivityUtils = new ActivityUtils(getContext());
    mTeamDataOperation = new TeamDataOperation(realm);
    mDeviceFragmentPresenter = new DeviceFragmentPresenter(this);
    mDeviceFragmentPresenter.initializeValues();

    mInputMethodManager = (InputMethodManager) getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);

    searchEditText.addTextChangedListener(textWatcher);
  }

  @Override
  public RealmResults<User> getUserList() {
    return mUserList;
  }

  @Override
  public void setUsersList(RealmResults<User> users) {
    // Detaching from the previous results keeps an old query from still firing onChange after the
    // list is replaced.
    if (mUserList != null) {
      mUserList.removeChangeListener(this);
    }
    mUserList = users;
    mUserList.addChangeListener(this);
  }

  @Override
  public void onChange(Object element) {
    LogUtils.d(TAG, "*** FunctionName: onChange(): Size : " + mUserList.size());
    // The adapter is created lazily on the first change, which is when the query results first
    // arrive; later changes only refresh the rows.
    if (mDeviceAdapter != null) {
      mDeviceAdapter.notifyDataSetChanged();
    } else {
      setDeviceRecyclerViewAdapter();
    }
  }

  @Override
  public void setDeviceRecyclerViewAdapter() {
    // Skipped when the fragment is detached, as the layout manager and adapter need a context.
    if (getActivity() != null) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      deviceRecyclerView.setLayoutManager(layoutManager);
      mDeviceAdapter = new DeviceAdapter(this);
      deviceRecyclerView.setAdapter(mDeviceAdapter);
    }
  }

  @Override
  public void showProgressLayout() {
    progressLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgressLayout() {
    progressLayout.setVisibility(View.GONE);
  }

  @Override
  public void showRecyclerView() {
    deviceRecyclerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideRecyclerView() {
    deviceRecyclerView.setVisibility(View.GONE);
  }

  @Override
  public void showNoDevicesLayout() {
    noDevicesLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideNoDevicesLayout() {
    noDevicesLayout.setVisibility(View.GONE);
  }

  @Override
  public void showCancelSearchImageView() {
    cancelSearchImageView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideCancelSearchImageView() {
    cancelSearchImageView.setVisibility(View.GONE);
  }

  @Override
  public String getSearchString() {
    return searchEditText.getText().toString();
  }

  @Override
  public ITeamDataOperation getTeamDataOperation() {
    return mTeamDataOperation;
  }

  @Override
  public void startTeamDataFetchService() {
    if (getActivity() != null) {
      ((TeamExplorerActivity) getActivity()).startTeamDataFetchService();
    }
  }

  @OnClick(R.id.cancel_search_imageView)
  public void onCancelSearchClicked() {
    // Setting the text to empty also triggers the search watcher, so the unfiltered list is
    // fetched after the debounce delay.
    searchEditText.setText("");
    searchEditText.clearFocus();
    hideKeyboard();
  }

  @Override
  public void hideKeyboard() {
    searchEditText.clearFocus();
    mInputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
  }

  @Override
  public String getTeamId() {
    if (getActivity() != null) {
      return ((TeamExplorerActivity) getActivity()).getTeamId();
    }
    // An empty id is returned when the fragment has no activity.
    return "";
  }

  @Override
  public void showSnackbar(int stringId) {
    if (getActivity() != null) {
      ((TeamExplorerActivity) getActivity()).showSnackbar(stringId);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    registerReceiver();
  }

  @Override
  public void onDestroy() {
    // Cancelling first keeps a pending debounced search from running after the Realm is closed
    // below.
    if (timer != null) {
      timer.cancel();
    }
    if (mUserList != null) {
      // Listeners are removed before the Realm closes, so no change callback reaches a destroyed
      // fragment.
      mUserList.removeAllChangeListeners();
    }
    realm.close();
    unRegisterBroadcastReceiver();
    super.onDestroy();
  }

  TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      mDeviceFragmentPresenter.showHideCancelImageView(charSequence);
      // Each keystroke cancels the pending search, so a search only runs once typing has paused
      // for DELAY ms.
      if (timer != null) {
        timer.cancel();
      }
    }

    @Override
    public void afterTextChanged(final Editable editable) {
      // A cancelled Timer cannot take new tasks, so a fresh one is created for every edit.
      timer = new Timer();
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          if (getActivity() != null) {
            // Timer tasks run on the timer's own background thread, so the fetch is posted to the
            // UI thread, where the views and the Realm instance were created.
            getActivity().runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // The search text is trimmed, so a query of only spaces acts like an empty search.
                mDeviceFragmentPresenter.fetchDevicesFromLocalDatabase(editable.toString().trim(),
                    true);
              }
            });
          }
        }
      }, DELAY);
    }
  };

  private void registerReceiver() {
    if (getContext() != null) {
      if (!isRegistered) {
        isRegistered = true;
        // The receiver stays registered from the first onResume until onDestroy, so updates
        // arriving while the fragment is stopped are still handled.
        getContext().registerReceiver(receiver, new IntentFilter("TeamDataDownloadService"));
      }
    }
  }

  private void unRegisterBroadcastReceiver() {
    if (getContext() != null) {
      if (isRegistered) {
        getContext().unregisterReceiver(receiver);
        isRegistered = false;
      }
    }
  }

  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent != null) {
        if (intent.getAction().equalsIgnoreCase("TeamDataDownloadService")) {
          // The list is refreshed with the current search text whether or not the download
          // reported an error.
          mDeviceFragmentPresenter.fetchDevicesFromLocalDatabase(getSearchString(), true);
          // An empty "error" extra means the download succeeded.
          if (intent.getStringExtra("error").isEmpty()) {
            showSnackbar(R.string.team_data_updated);
          } else {
            showSnackbar(R.string.team_data_not_updated);
          }
        }
      }
    }
  };

  @OnClick(R.id.add_new_device_button)
  public void onAddNewDeviceButtonClicked() {
    mDeviceFragmentPresenter.showAddDeviceDialog();
  }

  @Override
  public Team getCurrentTeam() {
    if (getActivity() != null) {
      return ((TeamExplorerActivity) getActivity()).getCurrentTeam();
    }
    // A blank Team is returned when the fragment has no activity.
    return new Team();
  }

  @Override
  public void showAddDeviceDialog() {
    // A new dialog is built on every call, and the field references below are reassigned, so
    // getPhoneNumber, getUsername and isManagerChecked always read the most recently opened
    // dialog.
    appCompatDialog = new AppCompatDialog(getContext(), R.style.AppCompatDialogTheme);
    setDefaultCountryCode("IN");
    appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    appCompatDialog.setContentView(R.layout.add_device_dialog);
    appCompatDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    TextView addDeviceHeader =
        (TextView) appCompatDialog.findViewById(R.id.add_device_header);
    countryEditText = (EditText) appCompatDialog.findViewById(R.id.country_editText);
    phoneNumberEditText = (EditText) appCompatDialog.findViewById(R.id.phone_number_editText);
    addManagerCheckbox =
        (CheckBox) appCompatDialog.findViewById(R.id.add_manager_checkbox);
    Button addDeviceButton = (Button) appCompatDialog.findViewById(R.id.add_device_button);
    phoneNumberInputLayout =
        (TextInputLayout) appCompatDialog.findViewById(R.id.input_layout_phone_number);

    if (countryEditText != null) {
      // Debouncing stops a quick double tap from opening two country pickers.
      countryEditText.setOnClickListener(new DebouncedOnClickListener(DELAY) {
        @Override
        public void onDebouncedClick(View v) {
          if (getContext() != null) {
            countryDialog = new CountryListDialog(getContext()).invoke(getCountryListener());
          }
        }
      });
    }

    if (phoneNumberEditText != null) {
      phoneNumberEditText.addTextChangedListener(phoneNumberTextWatcher);
    }

    if (addDeviceHeader != null) {
      // Tapping the header closes the dialog without adding anything.
      addDeviceHeader.setOnClickListener(new View.OnClickListener() {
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
          // Validation and saving are left to the presenter, which reports problems through
          // showPhoneNumberError.
          mDeviceFragmentPresenter.addDevice();
        }
      });
    }

    appCompatDialog.show();
  }

  @Override
  public void dismissAddDeviceDialog() {
    if (appCompatDialog != null) {
      if (appCompatDialog.isShowing()) {
        appCompatDialog.dismiss();
      }
    }
  }

  @Override
  public void showPhoneNumberError(int resId) {
    if (phoneNumberInputLayout != null) {
      phoneNumberInputLayout.setErrorEnabled(true);
      phoneNumberInputLayout.setError(getString(resId));
    }
  }

  @Override
  public void removeError() {
    if (phoneNumberInputLayout != null) {
      // Clearing the text and then disabling error mode also removes the space the error line
      // takes up.
      phoneNumberInputLayout.setError(null);
      phoneNumberInputLayout.setErrorEnabled(false);
    }
  }

  @Override
  public String getPhoneNumber() {
    if (phoneNumberEditText != null) {
      return phoneNumberEditText.getText().toString();
    }
    return "";
  }

  @Override
  public String getUsername() {
    if (countryEditText != null) {
      // The field holds "Name (+code)" as set by the country picker. For example "Name (+1 23)"
      // becomes "Name +1 23", then the part from "+" with spaces removed, "+123", and with phone
      // "4567" the result is "+1234567".
      String country = countryEditText.getText().toString()
          .replace("(", "").replace(")", "");
      return country.substring(country.indexOf("+")).replace(" ", "") + getPhoneNumber();
    }
    return "";
  }

  @Override
  public boolean isManagerChecked() {
    if (addManagerCheckbox != null) {
      return addManagerCheckbox.isChecked();
    }
    return false;
  }

  @Override
  public void hideProgressDialog() {
    if (progressDialog != null) {
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }
  }

  @Override
  public void showProgressDialog(int resId) {
    // The keyboard is hidden first, since the dialog cannot be cancelled and would otherwise sit
    // behind it.
    hideKeyboard();
    if (getContext() != null) {
      progressDialog = new ProgressDialog(getContext());
      progressDialog.setIndeterminate(true);
      progressDialog.setCancelable(false);
      progressDialog.setMessage(getString(resId));
      progressDialog.show();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // The dialog is dismissed when the fragment stops, so it is not left attached to a window that
    // is going away.
    dismissProgressDialog();
  }

  @Override
  public String getDefaultCountryCode() {
    return mDefaultCountryCode;
  }

  public void setDefaultCountryCode(String defaultCountryCode) {
    mDefaultCountryCode = defaultCountryCode;
  }

  private void dismissProgressDialog() {
    if (progressDialog != null) {
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
        // Unlike hideProgressDialog, this also drops the reference, though only when the dialog
        // was showing.
        progressDialog = null;
      }
    }
  }

  @Override
  public void removeUserFromTeam(User user) {
    mDeviceFragmentPresenter.removeUser(user);
  }

  @Override
  public void navigateToUserDashboard(String userId) {
    mActivityUtils.navigateToUserDashboardActivity(getTeamId(), userId);
  }

  private TextWatcher phoneNumberTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      // Any edit to the phone number clears the previous validation error.
      removeError();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
  };

  //******************************************* Country Code Start************************************************//

  private CountryPickerListener getCountryListener() {
    return new CountryPickerListener() {
      @Override
      public void onSelectCountry(String name, String code, String dialCode) {
        if (countryEditText != null) {
          // The text written here, name plus the dial code in parentheses, is the format
          // getUsername parses.
          countryEditText.setText(name.concat(" (" + dialCode + ")"));
          setDefaultCountryCode(code);
          // Flag drawables are looked up by the name "flag_" plus the lowercase country code.
          setCountryFlagDrawable("flag_" + code.toLowerCase(Locale.ENGLISH));
          if (countryDialog != null) {
            countryDialog.dismiss();
          }
        }
      }
    };
  }

  private int getResId(String selectedName) {
    try {
      // Reads the int value of the R.drawable field whose name matches; any lookup failure yields
      // -1.
      return R.drawable.class.getField(selectedName).getInt(null);
    } catch (Exception e) {
      return -1;
    }
  }

  private void setCountryFlagDrawable(String resName) {
    if (countryEditText != null) {
      // The flag goes on the left of the country field and the drop-down arrow on the right.
      countryEditText.setCompoundDrawablesWithIntrinsicBounds(
          getResources().getDrawable(getResId(resName)), null,
          getResources().getDrawable(R.drawable.ic_arrow_drop_down_gray), null);
    }
  }

  //******************************************* Country Code End********************************************//
}
