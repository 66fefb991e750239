/*
 * Fragment that lists the user's forms from Realm in a RecyclerView and acts as the view for a
 * FormFragmentPresenter. It opens its own Realm in onCreateView, builds the presenter and data
 * operation in initialize, and in onDestroy removes listeners, destroys the presenter and then
 * closes the Realm. EventBus events from the form fetch, baseline download and response count
 * services drive the progress dialog, the last refresh time and the choice to offer a sample form.
 * Realm change listeners on the form and feature-compatibility results rebuild the adapter and
 * switch the empty view. Before a form or its dashboard opens, RxPermissions requests any
 * permissions the form needs.
 */
package com.evrilix.collect.plus.home.fragment.form;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.FeatureCompatibility;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.service.baselineDownloadService.BaselineDownloadServiceEvent;
import com.evrilix.collect.plus.data.service.formFetchService.FormFetchServiceStartEvent;
import com.evrilix.collect.plus.data.service.formFetchService.FormFetchServiceStopEvent;
import com.evrilix.collect.plus.data.service.userFormResponseCount.UserFormResponseCountStopEvent;
import com.evrilix.collect.plus.home.HomeActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.event.EventUtils;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;
import com.evrilix.collect.plus.util.view.SampleFormDialog;

import io.reactivex.Observable;
import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FormFragment extends Fragment implements IFormView {

  /**
   * ButterKnife fills these views in onCreateView, so they are null until the view is inflated.
   */
  @BindView(R.id.org_no_project_layout) ViewGroup parentLayout;
  @BindView(R.id.formRecyclerView) RecyclerView formRecyclerView;
  @BindView(R.id.downloadDataLayout) LinearLayout downloadDataLayout;
  @BindView(R.id.downloadDataTextView) TextView downloadDataTextView;
  @BindView(R.id.no_forms_exists) TextView noSurveyExists;
  @BindView(R.id.no_forms_layout) ViewGroup noFormsLayout;
  @BindView(R.id.refresh_forms_manually) Button refreshForms;
  @BindView(R.id.load_sample_forms_button) Button loadSampleForms;
  @BindView(R.id.fragment_form_refresh_tv) TextView lastRefreshTime;
  @BindView(R.id.fragment_form_tv) TextView formCountTextView;

  /**
   * Set by the presenter through setForms, and its change listener is removed in onDestroy.
   */
  private RealmResults<Form> mForms;
  private RealmResults<FeatureCompatibility> featureCompatibilityList;
  private FormRecyclerViewAdapter mFormRecyclerViewAdapter;
  /**
   * Owned by this fragment: opened in onCreateView, closed in onDestroy, and shared with the data
   * operation and presenter through getRealm.
   */
  private Realm realm;
  private ActivityUtils mActivityUtils;
  private IFormFragmentPresenter mFormFragmentPresenter;
  private com.tbruyelle.rxpermissions2.RxPermissions permissionsManager;
  private IFormDataOperation mFormDataOperation;
  private boolean isRegistered;
  private ArrayList<MultipleChoiceOptionCode> imageOptionsDownloadList;

  private final String TAG = FormFragment.class.getSimpleName();
  private final String STATE = "state";
  /**
   * These two values choose where clickByState navigates after the permission check.
   */
  private final String STATE_FORM = "form";
  private final String STATE_RESPONSE = "response";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_form, container, false);
    ButterKnife.bind(this, view);

    setHasOptionsMenu(true);
    // Opens a Realm only when none is open, so a recreated view reuses the open instance. A second
    // reference-counted instance would need its own close, which onDestroy does not do.
    if (realm == null || realm.isClosed()) {
      realm = Realm.getDefaultInstance();
    }
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after ButterKnife has bound the views and the Realm is open, both of which initialize
    // depends on.
    initialize();
  }

  public void initialize() {
    mActivityUtils = new ActivityUtils(getContext());
    mFormFragmentPresenter = new FormFragmentPresenter(this);
    // Wraps the Realm opened in onCreateView, so initialize must not run before that.
    mFormDataOperation = new FormDataOperation(realm);
    mFormFragmentPresenter.initFormFragment();
    mFormFragmentPresenter.getLastRefreshTime();
    if (getActivity() != null) {
      permissionsManager = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());

      // The config value is a JSON list of country codes, with ["IN"] as the fallback when it is
      // not set.
      String configString = ParseConfigUtils.getString(getActivity(), "disabledMobileLinkCountries", "[\"IN\"]");
      TypeToken<List<String>> listTypeToken = new TypeToken<List<String>>() {
      };
      List<String> mRetailCountries = new Gson().fromJson(configString, listTypeToken.getType());

      Spanned spanned;
      // The hyperlinked text is used only when showCollectUrl is true and the phone's country is
      // not listed. For example, with the default list, a number resolving to "IN" gets the text
      // without the hyperlink.
      if (ParseConfigUtils.getBoolean(getActivity(), "showCollectUrl", true)
          && !mRetailCountries.contains(AppUtils.getCountryCodeFromPhone(getActivity(), AppUtils.getUserPhoneNumber(getActivity())))) {
        spanned = Html.fromHtml(getString(R.string.no_survey_exit));
      } else {
        spanned = Html.fromHtml(getString(R.string.no_survey_exit_no_hyperlink));
      }

      noSurveyExists.setText(spanned);
      // Without LinkMovementMethod, links in the HTML text would show but not respond to taps.
      noSurveyExists.setMovementMethod(LinkMovementMethod.getInstance());

      downloadDataLayout.setOnClickListener(v -> {

      });
    }
  }

  @OnClick(R.id.refresh_forms_manually) public void onRefreshButtonClick() {
    mFormFragmentPresenter.startFormFetchService();
  }

  /**
   * Builds the inflater straight from the context instead of using the fragment's default one.
   */
  @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(getContext());
  }

  /**
   * Listeners are removed first so Realm changes cannot call into the adapter while teardown runs.
   * The event bus is unregistered last, after the Realm has closed.
   */
  @Override public void onDestroy() {
    if (mForms != null) {
      mForms.removeAllChangeListeners();
    }
    if (featureCompatibilityList != null) {
      featureCompatibilityList.removeAllChangeListeners();
    }
    // Before the Realm closes, as the presenter's subscriptions write to it.
    if (mFormFragmentPresenter != null) {
      mFormFragmentPresenter.onDestroy();
    }
    if (realm != null && !realm.isClosed()) {
      realm.close();
    }
    unRegisterEventBus();
    super.onDestroy();
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onResume() {
    // Registration comes before setFormAdapter, and sticky start or stop events are delivered on
    // registration. onPause does not unregister, so the guard inside stops a second register call,
    // which EventBus rejects.
    registerEventBus();
    setFormAdapter();
    super.onResume();
  }

  /**
   * Unregisters only when registered, so repeated teardown does nothing.
   */
  private void unRegisterEventBus() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  private void registerEventBus() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(BaselineDownloadServiceEvent event) {
    mFormFragmentPresenter.evaluatePostEvent(event);
  }

  /**
   * A finished response count refresh only updates the last refresh time label.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(UserFormResponseCountStopEvent event) {
    mFormFragmentPresenter.getLastRefreshTime();
  }

  /**
   * Sticky, so a fetch that ends while no subscriber is registered is still delivered on the next
   * registration. The event is then removed so it is handled only once.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true) public void onEvent(FormFetchServiceStopEvent event) {
    LogUtils.d(TAG, "*** FunctionName:  " + "stopEventDelivered");
    mFormFragmentPresenter.getLastRefreshTime();
    mFormFragmentPresenter.fetchLocalForms();
    int formCount = event.count;
    boolean isEnabledOnboardingForm =
        ParseConfigUtils.getBoolean(getContext(), "isSampleFormFlowEnabled", true);
    List<String> enabledWebAppIds = ParseConfigUtils.getStringArray(getContext(),
        "enabledWebOnboardingAppIds", "[\"com.evrilix.collect.plus\"]");
    List<String> disabledOnboardingCountries =
        ParseConfigUtils.getStringArray(getContext(), "disabledWebOnboardingCountries", "[]");
    String countryCodeFromPhone =
        AppUtils.getCountryCodeFromPhone(getContext(), AppUtils.getUserPhoneNumber(getContext()));
    boolean showSampleFormForCurrentCountry =
        !disabledOnboardingCountries.contains(countryCodeFromPhone);
    // True when any configured id is a substring of the package string. The default entry matches
    // exactly, an entry like "collect" would also match, and an empty list gives false.
    boolean isEnabledForPackageName =
        Observable.fromIterable(enabledWebAppIds).filter(enabledWebAppId -> "com.evrilix.collect.plus".contains(enabledWebAppId))
            .toList().blockingGet().size() > 0;
    EventBus.getDefault().removeStickyEvent(event);
    // Offers the sample form only when the fetch returned zero forms and all three config checks
    // pass. The progress dialog stays open on that path until showSampleFormDialog hides it.
    if (formCount == 0 && isEnabledOnboardingForm && isEnabledForPackageName
        && showSampleFormForCurrentCountry) {
      mFormFragmentPresenter.checkUserInvitation(getPhoneNumber());
    } else {
      mFormFragmentPresenter.showFormUpdateSnackbar(event.status, event.error);
      hideRefreshProgressDialog();
    }
  }

  /**
   * Returns null when no current user is stored, and that null is passed on to
   * checkUserInvitation.
   */
  private String getPhoneNumber() {
    User currentUser = new UserDataOperation(realm).getCurrentUser();
    return currentUser != null ? currentUser.getPhone() : null;
  }

  @Override public void showSampleFormDialog(boolean isEnabled) {
    // Hides the progress dialog before the early returns, so it closes even when no dialog is
    // shown.
    hideRefreshProgressDialog();
    if (!isEnabled) {
      return;
    }
    if (getContext() == null) {
      return;
    }
    Context context = getContext();
    SampleFormDialog.createSampleFormDialog(context, parentLayout, view -> {
      // Falls back to "Unknown" if the fragment has detached by the time the button is clicked.
      String userId = getContext() != null ? AppUtils.getCurrentUserId(getContext()) : "Unknown";
      EventUtils.logEvent(getContext(), 1, "Try Sample Form Clicked");
      Answers.getInstance().logCustom(new CustomEvent("Try Sample Form Clicked").putCustomAttribute("userId", userId));
      // Shows progress while the presenter fetches the onboarding form.
      showRefreshProgressDialog();
      mFormFragmentPresenter.getOnboardingForm();
    }).show();
  }

  /**
   * Priority 1 delivers this before default-priority main-thread subscribers of the same event,
   * and the sticky event is removed after it is handled.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 1) public void onEvent(FormFetchServiceStartEvent event) {
    LogUtils.d(TAG, "*** FunctionName:  " + "startEventDelivered");
    showRefreshProgressDialog();
    EventBus.getDefault().removeStickyEvent(event);
  }

  @Override public void hideRefreshProgressDialog() {
    // Tries the context as HomeActivity first and logs any failure. Otherwise it falls back to
    // casting the attached activity, so the host must be a HomeActivity.
    if (getContext() != null && getContext() instanceof HomeActivity) {
      try {
        ((HomeActivity) getContext()).hideProgressDialog();
      } catch (Exception e) {
        LogUtils.e(TAG, "*** FunctionName: " + "error in get context form fragment", e);
      }
    } else if (getActivity() != null) {
      LogUtils.d(TAG, "*** FunctionName:  " + "hideRefreshProgressDialog");

      ((HomeActivity) getActivity()).hideProgressDialog();
    }
  }

  @Override public void showRefreshProgressDialog() {
    // Does nothing when detached, and the cast requires a HomeActivity host.
    if (getActivity() != null) {
      LogUtils.d(TAG, "*** FunctionName:  " + "showRefreshProgressDialog");
      ((HomeActivity) getActivity()).showProgressDialog(R.string.updating_data, R.string.please_wait_updating_forms);
    }
  }

  @Override public void showResultsOrEmptyView() {
    // A missing adapter counts as empty, so the count label is reset to zero.
    if (mFormRecyclerViewAdapter == null || mFormRecyclerViewAdapter.getItemCount() == 0) {
      hideRecyclerViewAndShowNoFormExists();
      showFormCount(0);
    } else {
      showRecyclerViewAndHideNoFormExists();
    }
  }

  @Override public void showRecyclerViewAndHideNoFormExists() {
    formRecyclerView.setVisibility(View.VISIBLE);
    noFormsLayout.setVisibility(View.GONE);
  }

  @Override public void hideRecyclerViewAndShowNoFormExists() {
    formRecyclerView.setVisibility(View.GONE);
    noFormsLayout.setVisibility(View.VISIBLE);
    // Shows the manual refresh button so the user can start a fetch when there are no forms.
    refreshForms.setVisibility(View.VISIBLE);
  }

  @Override public void showDownloadResponseLayout(int count, int size, String formTitle) {
    if (getActivity() != null) {
      // A positive size shows downloaded progress using the title, count and size. Zero or less
      // shows the "checking" message with only the title.
      if (size > 0) {
        downloadDataTextView.setText(
            getString(R.string.form_downloaded_count_data, formTitle, count, size));
      } else {
        downloadDataTextView.setText(getString(R.string.checking_new_form_data, formTitle));
      }
    }
    // The layout becomes visible even when detached; only the text update needs an activity.
    downloadDataLayout.setVisibility(View.VISIBLE);
  }

  @Override public void hideDownloadResponseLayout() {
    downloadDataLayout.setVisibility(View.GONE);
  }

  @Override public void setFormAdapter() {
    if (getActivity() != null) {
      // The adapter is built once. Later calls only notify it, as the adapter reads its data
      // through this fragment.
      if (mFormRecyclerViewAdapter == null) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        formRecyclerView.setLayoutManager(linearLayoutManager);
        mFormRecyclerViewAdapter = new FormRecyclerViewAdapter(this);
        // Stable ids must be set before setAdapter, because RecyclerView refuses the change once
        // the adapter has observers.
        mFormRecyclerViewAdapter.setHasStableIds(true);
        formRecyclerView.setAdapter(mFormRecyclerViewAdapter);
      } else {
        mFormRecyclerViewAdapter.notifyDataSetChanged();
      }
      showFormCount(mFormRecyclerViewAdapter.getItemCount());
    }
  }

  @Override public RealmResults<Form> getForms() {
    return this.mForms;
  }

  @Override public void setForms(RealmResults<Form> mForms) {
    this.mForms = mForms;
    // Each change to the form results rebuilds the list and switches between the list and the
    // empty view.
    this.mForms.addChangeListener((updatedForms) -> {
      setFormAdapter();
      showResultsOrEmptyView();
    });
  }

  @Override public void downloadImages(boolean downloadImages) {
    imageOptionsDownloadList = new ArrayList<>();
    List<MultipleChoiceOptionCode> downloadImageIds = new ArrayList<>();
    // Requires setForms to have run; it collects the images to download across every form.
    for (Form form : mForms) {
      downloadImageIds.addAll(ImageUtil.getAllImagesToDownloadInForm(getContext(), form, getFormDataOperation(), false));
    }
    // The snackbar and download start only when at least one image is found.
    if (downloadImageIds.size() > 0) {
      showSnackbar(R.string.image_download_start);
      mFormFragmentPresenter.startDownloadingChoiceOptionImages(downloadImageIds);
    }
  }

  @Override public void navigateToQuestionAnswerActivity(String formTitle, String formId) {
    showPermissionDialog(STATE_FORM, formId, formTitle);
  }

  @Override public void updateLastRefreshTime(String relativeTime) {
    if (getActivity() != null) {
      // A null relative time leaves the previous label in place.
      if (relativeTime != null) {
        lastRefreshTime.setText(getContext().getString(R.string.refreshed_ago, relativeTime));
      }
    }
  }

  @Override public void showFormCount(int count) {
    if (getActivity() != null) {
      // The plural resource picks the wording by count, for example 0, 1 or 5 forms.
      formCountTextView.setText(getActivity().getResources()
          .getQuantityString(R.plurals.forms, count, count));
    }
  }

  @Override public void showSnackbar(int resourceId) {
    if (getActivity() != null) {
      showSnackbar(getActivity().getString(resourceId));
    }
  }

  @Override public void showSnackbar(String message) {
    if (getActivity() != null) {
      ((HomeActivity) getActivity()).showSnackbar(message);
    }
  }

  private void showPermissionDialog(String state, String formId, String formTitle) {
    // Asks the data operation which permissions this form needs. With none, it navigates at once;
    // otherwise it requests them first.
    String[] permissions = getFormDataOperation().getRequiredPermissions(formId);
    if (permissions.length > 0) {
      requestPermissions(state, formId, formTitle, permissions);
    } else {
      clickByState(state, formId, formTitle);
    }
  }

  @SuppressLint("CheckResult") private void requestPermissions(String state, String formId,
      String formTitle, String[] permissions) {
    // RxPermissions emits true only when every requested permission is granted. On a denial, a
    // message appears only when RECORD_AUDIO was requested and is still not granted; other denials
    // are ignored silently.
    permissionsManager.request(permissions).subscribe(granted -> {
      if (granted) {
        clickByState(state, formId, formTitle);
      } else if (getActivity() != null && ActivityCompat.checkSelfPermission(getActivity(),
          RECORD_AUDIO) != PERMISSION_GRANTED && Arrays.asList(permissions).contains(RECORD_AUDIO)) {
        // denied with don't ask again
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), RECORD_AUDIO)) {
          // A denied permission with no rationale to show means "don't ask again", so the snackbar
          // action opens the app's settings screen.
          String message = getString(R.string.audio_permission_denied_forever);
          ((HomeActivity) getActivity()).showSnackBarWithActionListener(message,
              view -> mActivityUtils.navigateToDeviceAppSettingsActivity());
          // denied with ask again
        } else {
          showSnackbar(R.string.audio_audit_permission_denied);
        }
      }
    });
  }

  private void clickByState(String state, String formId, String formTitle) {
    // Any state other than response, compared without case, starts a new response.
    if (state.equalsIgnoreCase(STATE_RESPONSE)) {
      mActivityUtils.navigateToResponseDashboard(formId, formTitle);
    } else {
      mActivityUtils.navigateToQuestionAnswerActivity(formTitle, "", "new_response", formId, false);
    }
  }

  @Override public void navigateToResponseActivity(String formId, String formTitle) {
    mActivityUtils.navigateToResponseActivity(formId, formTitle, "modeAll");
  }

  @Override public void navigateToDraftsActivity(String formId, String formTitle) {
    mActivityUtils.navigateToDraftActivity(formId, formTitle);
  }

  @Override public void navigateToFlaggedActivity(String formId, String formTitle) {
    mActivityUtils.navigateToFlaggedResponseActivity(formId, formTitle);
  }

  @Override public void navigateToResponseDashboard(String formId, String formTitle) {
    showPermissionDialog(STATE_RESPONSE, formId, formTitle);
  }

  @Override public void setupAppShortcuts() {
    if(getActivity() != null && getForms() != null && !getForms().isEmpty()) {
      // Dynamic shortcuts need API 25 or higher, so older devices skip this block.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        ShortcutManager shortcutManager =
            getActivity().getSystemService(ShortcutManager.class);

        List<ShortcutInfo> shortcuts = new ArrayList<>();
        // Forms with the most responses come first. For example, with a limit of 4 and 10 forms,
        // the 4 highest counts become shortcuts.
        for (Form form : getForms().where()
            .sort("responseCount", Sort.DESCENDING)
            .findAll()) {
          // Skips results whose Realm object is no longer valid.
          if (!form.isValid()) {
            continue;
          }
          if (shortcuts.size() == shortcutManager.getMaxShortcutCountPerActivity()) {
            break;
          }
          // Each shortcut uses the form id as its shortcut id. A form with an empty description
          // gets a fixed long label.
          shortcuts.add(new ShortcutInfo.Builder(getActivity().getApplicationContext(),
              form.getFormId()).setShortLabel(form.getTitle())
              .setLongLabel(
                  form.getDescription().isEmpty() ? "Start a new response" : form.getDescription())
              .setIcon(Icon.createWithResource(getActivity().getApplicationContext(),
                  R.drawable.ic_form_yellow_24dp))
              .setIntent(ActivityUtils.getQuestionAnswerIntent(getActivity().getApplicationContext(),
                  form))
              .build());
        }
        if (shortcutManager != null) {
          shortcutManager.setDynamicShortcuts(shortcuts);
        }
      }
    }

  }

  @Override public void navigateToPlayStore() {
    mActivityUtils.navigateToPlayStore();
  }

  @Override public void setFeatureCompatibility(RealmResults<FeatureCompatibility> featureCompatibilityList) {
    this.featureCompatibilityList = featureCompatibilityList;
    // Feature-compatibility changes also refresh the list, in the same way form changes do.
    this.featureCompatibilityList.addChangeListener((fcList) -> {
      setFormAdapter();
      showResultsOrEmptyView();
    });
  }

  @Override public Realm getRealm() {
    return realm;
  }

  @Override public ViewGroup getParentLayout() {
    return parentLayout;
  }

  @Override public void startFormFetchService() {
    // Starts the fetch with the "onDemand" trigger.
    mActivityUtils.startFormFetchService("onDemand");
  }

  @Override public IFormDataOperation getFormDataOperation() {
    return mFormDataOperation;
  }
}
