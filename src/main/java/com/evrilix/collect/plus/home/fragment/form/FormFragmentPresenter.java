/*
 * Loads forms and feature-compatibility maps from local storage into IFormView, and starts network
 * work for user invitations and the onboarding form. Network calls run on the io scheduler and
 * report back on the Android main thread. Every subscription goes into one CompositeDisposable,
 * which onDestroy clears. Once the onboarding form is saved to Realm, fetchLocalForms reloads the
 * list so the view shows it. Other methods turn preference values, service events and callback
 * strings into view calls such as snackbars, the last-refresh label and the download progress
 * layout.
 */
package com.evrilix.collect.plus.home.fragment.form;

import android.text.TextUtils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.FeatureCompatibility;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.DownloadForms;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadForms;
import com.evrilix.collect.plus.data.service.baselineDownloadService.BaselineDownloadServiceEvent;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageDownloadUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmResults;

import java.util.List;

/**
 * Presenter for the form list screen. It drives IFormView and keeps each subscription it starts in
 * one container, disposed of in onDestroy.
 */
class FormFragmentPresenter implements IFormFragmentPresenter {

  private final String TAG = FormFragmentPresenter.class.getSimpleName();
  private final IFormView mFormView;
  private IDownloadForms downloadForms;
  private IDownloadAndUpdateUser downloadAndUpdateUser;
  /**
   * Holds the subscriptions from checkUserInvitation and getOnboardingForm so onDestroy can drop
   * them all at once.
   */
  private CompositeDisposable disposable;

  FormFragmentPresenter(IFormView formView) {
    this.mFormView = formView;
    this.downloadForms = new DownloadForms();
    this.downloadAndUpdateUser = new DownloadAndUpdateUser();
    this.disposable = new CompositeDisposable();
  }

  @Override
  public void initFormFragment() {
    fetchLocalForms();
  }

  /**
   * Fetch forms from local database/store.
   */
  @Override
  public void fetchLocalForms() {
    // The form list arrives later through localFormsCallback, while the feature maps below are
    // read directly and handed to the view in the same call.
    mFormView.getFormDataOperation().getFormsFromLocalStore(localFormsCallback());
    RealmResults<FeatureCompatibility> featureCompatibilities =
        mFormView.getFormDataOperation().getAppFeatureMaps();
    mFormView.setFeatureCompatibility(featureCompatibilities);
  }

  private IListener<RealmResults<Form>> localFormsCallback() {
    return new IListener<RealmResults<Form>>() {
      @Override
      public void onSuccess(RealmResults<Form> forms) {
        // An empty result swaps the list for the no-forms view, but the adapter, shortcuts and
        // count are still set, so the count shows 0.
        if (forms.size() > 0) {
          mFormView.showRecyclerViewAndHideNoFormExists();
        } else {
          mFormView.hideRecyclerViewAndShowNoFormExists();
        }
        mFormView.setForms(forms);
        mFormView.setFormAdapter();
        mFormView.setupAppShortcuts();
        mFormView.showFormCount(forms.size());
      }

      @Override
      public void onFailure(String message) {
        // Both failure paths only log and show the same fetch-failure snackbar; the view keeps
        // whatever list it had.
        LogUtils.d(TAG, "*** FunctionName: localFormsCallback :: on error:: " + message);
        mFormView.showSnackbar(R.string.survey_fetch_failure);
      }

      @Override
      public void onFailure(int code) {
        LogUtils.d(
            TAG,
            "*** FunctionName: localFormsCallback :: on error:: " + AppUtils.getString(code));
        mFormView.showSnackbar(R.string.survey_fetch_failure);
      }
    };
  }

  @Override
  public void startFormFetchService() {
    if (NetworkUtils.hasConnection()) mFormView.startFormFetchService();
    else mFormView.showSnackbar(R.string.internet_connection_unavailable);
  }

  @Override
  public void checkUserInvitation(String email) {
    // An empty email and a missing connection both skip the server check and give false, the same
    // as a failed request.
    if (TextUtils.isEmpty(email)) {
      mFormView.showSampleFormDialog(false);
      return;
    }
    if (!NetworkUtils.hasConnection()) {
      mFormView.showSampleFormDialog(false);
      return;
    }
    disposable.add(
        downloadAndUpdateUser
            .checkUserInvitationExists(email)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                s -> mFormView.showSampleFormDialog(!s),
                e -> mFormView.showSampleFormDialog(false)));
  }

  @Override
  public void getOnboardingForm() {
    if (NetworkUtils.hasConnection()) {
      disposable.add(
          downloadForms
              .getOnboardingForm()
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(
                  formId -> {
                    // The emitted string is parsed as Form JSON in one Realm transaction, which
                    // updates a stored form with the same primary key or creates a new one.
                    mFormView.getRealm().executeTransaction(realm -> {
                      Form form = realm.createOrUpdateObjectFromJson(Form.class, formId);
                    });
                    // Reloading after the transaction puts the new form in the list; the progress
                    // dialog is hidden on every path, including errors and the offline branch.
                    fetchLocalForms();
                    mFormView.hideRefreshProgressDialog();
                  },
                  t -> {
                    // Any error is reported as a missing connection, whatever its cause.
                    mFormView.showSnackbar(R.string.internet_connection_unavailable);
                    mFormView.hideRefreshProgressDialog();
                  }));
    } else {
      mFormView.showSnackbar(R.string.internet_connection_unavailable);
      mFormView.hideRefreshProgressDialog();
    }
  }

  @Override
  public void onDestroy() {
    // Called as the view is destroyed, so no answer reaches it or its closed Realm afterwards.
    disposable.dispose();
  }

  @Override
  public void getLastRefreshTime() {
    String time =
        PreferenceUtils.getSharedPreferences(
            mFormView.getContext().getApplicationContext(), "timeUpdated");
    // Nothing is shown until a "timeUpdated" value has been saved; the stored string is parsed to
    // a date and shown as relative time.
    if (time != null && !time.isEmpty()) {
      mFormView.updateLastRefreshTime(
          TimeUtils.getTimeAgo(TimeUtils.convertStringToDate(time), mFormView.getContext()));
    }
  }

  @Override
  public void showFormUpdateSnackbar(String refinedTaskTag, String message) {
    // An empty message with a non-empty tag means success, and only the tag "update" (any case)
    // shows the updated snackbar; any non-empty message shows the failure snackbar whatever the
    // tag; a null message shows nothing.
    if (message != null
        && message.isEmpty()
        && refinedTaskTag != null
        && !refinedTaskTag.isEmpty()) {
      if (refinedTaskTag.equalsIgnoreCase("update")) {
        mFormView.showSnackbar(R.string.forms_have_been_updated);
      }
    } else if (message != null && !message.isEmpty()) {
      mFormView.showSnackbar(R.string.forms_could_not_be_updated);
    }
  }

  @Override
  public void evaluatePostEvent(BaselineDownloadServiceEvent event) {
    // A null event is ignored and leaves the layout as it was.
    if (event != null) {
      String status = event.status;
      String baseLineFormId = event.baselineFormId;
      String monitoringFormId = event.monitoringFormId;
      int currentDownloadCount = event.currentDownloadCount;
      int totalDownloadCount = event.totalDownloadCount;
      // The monitoring form is looked up first; if it is missing or the status is null or empty,
      // the layout is hidden.
      Form monitoringForm = mFormView.getFormDataOperation().getFormByFormId(monitoringFormId);
      if (monitoringForm != null && status != null && !status.isEmpty()) {
        // Start and in-progress statuses, in any case, show progress; for example
        // currentDownloadCount 3 and totalDownloadCount 10 pass 3 and 10 with the monitoring
        // form's title.
        if (status.equalsIgnoreCase("BaselineDownloadServiceStart")
            || status.equalsIgnoreCase("BaselineDownloadServiceInProgress")) {
          mFormView.showDownloadResponseLayout(currentDownloadCount, totalDownloadCount, monitoringForm.getTitle());
        } else {
          mFormView.hideDownloadResponseLayout();
        }
      } else {
        mFormView.hideDownloadResponseLayout();
      }
    }
  }

  @Override
  public void startDownloadingChoiceOptionImages(
      List<MultipleChoiceOptionCode> multipleChoiceOptionCodeList) {
    // A false return from the worker launch shows a fixed text instead of a string resource.
    if (!ImageDownloadUtils.startChoiceImagesDownloadWorker(
        multipleChoiceOptionCodeList, mFormView.getFormDataOperation()))
      mFormView.showSnackbar("Some error occurred.");
  }
}
