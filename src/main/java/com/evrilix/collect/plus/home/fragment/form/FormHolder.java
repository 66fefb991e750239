/*
 * Shows one form in the list and handles taps on it. bindFormItemView stores the form and resets
 * per-item views. FormHolderPresenter then fills the texts back through the show and hide methods
 * here. A Realm change listener refreshes the response counts when the form changes, and
 * unbindFormItemView removes it. A tap on the item runs checks for images, feature compatibility,
 * filter data and submission quota before opening the questions screen, while a tap on the
 * overview opens the response dashboard.
 */
package com.evrilix.collect.plus.home.fragment.form;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.util.concurrent.ListenableFuture;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.util.AppUtils;

import io.realm.Realm;

import java.util.List;
import java.util.concurrent.ExecutionException;

class FormHolder extends RecyclerView.ViewHolder implements IFormHolderView {

  @BindView(R.id.formTitle) TextView formTitleTv;
  @BindView(R.id.formVersion) TextView formVersionTv;
  @BindView(R.id.sample_badge) ImageView sampleFormBadge;
  @BindView(R.id.form_description) TextView formDescription;
  @BindView(R.id.question_size_textview) TextView questionCountTextView;
  @BindView(R.id.drafts_textView) TextView draftTextView;
  @BindView(R.id.online_responses_textView) TextView onlineResponsesTextView;
  @BindView(R.id.offline_responses_textView) TextView offlineResponsesTextView;
  @BindView(R.id.submission_left_textView) TextView submissionsLeftTextView;
  @BindView(R.id.flagged_responses_textView) TextView flaggedResponsesTextView;
  @BindView(R.id.new_flag_badge) TextView formFlaggedNewLabelTextView;

  @BindView(R.id.form_updated_textview) TextView date;
  @BindView(R.id.organization_title) TextView organizationTitleTv;
  @BindView(R.id.organization_email) TextView organizationEmailTv;
  @BindView(R.id.overview_layout) ViewGroup overviewLayout;
  @BindView(R.id.take_form_button) Button takeFormButton;
  @BindView(R.id.update_application_textView) TextView updateTextView;
  @BindView(R.id.update_app_button) Button updateButton;

  private final IFormHolderPresenter mFormHolderPresenter;
  private final IFormView mFormView;
  private Context mContext;
  /**
   * The form last bound; click handlers and the change listener read it, so bindFormItemView must
   * set it first.
   */
  private Form form;

  FormHolder(Context context, View itemView, IFormView formView, Realm realm) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.mFormView = formView;
    this.mFormHolderPresenter = new FormHolderPresenter(this, realm);
    this.mContext = context;
  }

  void bindFormItemView(Form form) {
    this.form = form;
    // Both views are hidden before the presenter runs, since a recycled holder may still show them
    // from another form and showFormVersion turns on at most one of them.
    sampleFormBadge.setVisibility(View.GONE);
    formVersionTv.setVisibility(View.GONE);
    mFormHolderPresenter.bindViewWithForm(form);
    addChangeListener();
    if (this.form.isFlaggedAvailable()) {
      formFlaggedNewLabelTextView.setVisibility(View.VISIBLE);
    } else {
      formFlaggedNewLabelTextView.setVisibility(View.GONE);
    }
    // With no form settings, the draft view keeps the visibility it had.
    if (this.form.getFormSettings() != null) {
      if (!this.form.getFormSettings().isDraftsDisabled()) {
        draftTextView.setVisibility(View.VISIBLE);
      } else {
        draftTextView.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void bindDefault() {
    takeFormButton.setText(mContext.getString(R.string.start));
    takeFormButton.setAlpha(1f);
  }

  @Override
  public void showFormTitle(String title) {
    formTitleTv.setText(title);
  }

  @Override
  public void showFormDescription(String description) {
    formDescription.setVisibility(View.VISIBLE);
    formDescription.setText(description);
  }

  @Override
  public void hideFormDescription() {
    formDescription.setVisibility(View.GONE);
  }

  @Override
  public void showQuestionCount(String text) {
    questionCountTextView.setText(text);
  }

  @Override
  public void hideSubmissionsTextView() {
    submissionsLeftTextView.setVisibility(View.GONE);
  }

  @Override
  public void showSubmissionsTextView(String text) {
    submissionsLeftTextView.setVisibility(View.VISIBLE);
    submissionsLeftTextView.setText(text);
  }

  @Override
  public void hideDownloadingDataTextView(){
  }

  @Override
  public void showDownloadingDataTextView(String text){
  }

  @Override
  public void showDraftCount(String text) {
    // These counts are parsed as HTML, so the presenter's text may carry markup.
    draftTextView.setText(Html.fromHtml(text));
  }

  @Override
  public void showOnlineResponseCount(String text) {
    onlineResponsesTextView.setText(Html.fromHtml(text));
  }

  @Override
  public void showOfflineResponseCount(String text) {
    offlineResponsesTextView.setText(Html.fromHtml(text));
  }


  @Override
  public void showFlaggedResponseCount(String text) {
    flaggedResponsesTextView.setVisibility(View.VISIBLE);
    flaggedResponsesTextView.setText(Html.fromHtml(text));
  }

  @Override
  public void hideFlaggedResponsesTextView(){
    flaggedResponsesTextView.setVisibility(View.GONE);
  }

  @Override
  public void setNewResponseBadgeVisible(boolean visible) {
    if (visible) {
      formFlaggedNewLabelTextView.setVisibility(View.VISIBLE);
    } else {
      formFlaggedNewLabelTextView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showFormUpdatedTime(String time) {
    date.setText(time);
  }

  @Override
  public void showOrganizationDetails(
      String orgTitle, String orgEmail, boolean isAdminRestricted) {
    final int MAX_LENGTH = 30;
    // Each line appears only when its value is non-null and the form is admin restricted; the text
    // is still set, so a null email becomes "(null)" in a hidden view.
    organizationTitleTv.setVisibility((orgTitle == null || !isAdminRestricted) ? View.GONE : View.VISIBLE);
    organizationEmailTv.setVisibility((orgEmail == null || !isAdminRestricted) ? View.GONE : View.VISIBLE);
    // The email is wrapped in parentheses before truncation, so the brackets count toward the
    // limit of 30.
    organizationTitleTv.setText(AppUtils.truncate(orgTitle, MAX_LENGTH));
    organizationEmailTv.setText(AppUtils.truncate("(" + orgEmail + ")", MAX_LENGTH));
  }

  @Override
  public void showFormVersion(int version, boolean isSharedForm, boolean isSampleForm) {
    // A sample form shows its badge and never the version; otherwise the version shows unless the
    // form is shared, for example version 2 fills R.string.form_version with 2.
    if (isSampleForm) {
      sampleFormBadge.setVisibility(View.VISIBLE);
    } else {
      formVersionTv.setVisibility(isSharedForm ? View.GONE : View.VISIBLE);
      formVersionTv.setText(mContext.getString(R.string.form_version, version));
    }
  }

  @OnClick({R.id.take_form_button, R.id.form_layout}) void onFormItemClick() {

    // A deleted form, or one whose Realm is closed, is invalid, so the tap is ignored instead of
    // reading it.
    if (form == null || !form.isValid()) {
      return;
    }

    /**
     * Fetch the images if the mandatory images have not been downloaded.
     */
    if (!mFormHolderPresenter.allMandatoryImagesDownloadedInForm(form)) {
      // Missing mandatory images block the form: if image work tagged with this form id is running
      // or queued, the user is asked to wait, otherwise a download starts, and the tap ends here
      // either way.
      if (isWorkScheduled(form.getFormId())) {
        mFormView.showSnackbar(R.string.image_download_wait);
      } else {
        mFormView.downloadImages(true);
      }
      return;
    }

    // Unlike the mandatory case, optional images download without stopping the flow.
    if (mFormHolderPresenter.shouldDownloadImages(form)) {
      mFormView.downloadImages(false);
    }

    if (!mFormHolderPresenter.isFormFeatureCompatible(form)) {
      mFormView.navigateToPlayStore();
      return;
    }

    /*
     * Check if choice data for the form is downloaded
     */
    if (mFormHolderPresenter.isFilterDataDownloaded(form)) {
      /**
       * Check if n submission is allowed. If not, just navigate, else check if
       * further submissions are allowed.
       */
      if (form.getFormSettings() != null && form.getFormSettings().isNTimeSubmissionAllowed()) {
        /**
         * Get quota information.
         */
        int remainingSubmissions = mFormHolderPresenter.getRemainingSubmissions(form);
        // With a quota, a remaining count of 0 or less blocks the form, while 1 still opens it.
        if (remainingSubmissions > 0) {
          mFormView.navigateToQuestionAnswerActivity(form.getRevisionId(), form.getFormId());
        } else {
          mFormView.showSnackbar(R.string.no_more_submissions_allowed);
        }
      } else {
        mFormView.navigateToQuestionAnswerActivity(form.getRevisionId(), form.getFormId());
      }
    } else {
      mFormView.showSnackbar(R.string.form_data_not_downloaded);
    }
  }


  /**
   * Returns true when any WorkManager job tagged with the form id is RUNNING or ENQUEUED; states
   * such as SUCCEEDED or FAILED don't count.
   */
  private boolean isWorkScheduled(String formId){
    ListenableFuture<List<WorkInfo>> statuses = WorkManager.getInstance().getWorkInfosByTag(formId);
    boolean running = false;
    try {
      // get() waits until WorkManager returns the list, blocking the calling thread; if it throws,
      // the trace is printed and false is returned.
      List<WorkInfo> workInfoList = statuses.get();
      for (WorkInfo workInfo : workInfoList) {
        WorkInfo.State state = workInfo.getState();
        // The OR keeps running true once any job has matched, and an empty list leaves it false.
        running |= state == WorkInfo.State.RUNNING | state == WorkInfo.State.ENQUEUED;
      }
    } catch (ExecutionException e) {
      e.printStackTrace();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    return running;
  }

  @OnClick(R.id.update_app_button) void onUpdateClick() {
    mFormView.navigateToPlayStore();
  }

  @OnClick(R.id.overview_layout) void onDashboardClick() {
    if (!form.isValid()) {
      return;
    } else if (!mFormHolderPresenter.isFormFeatureCompatible(form)) {
      mFormView.navigateToPlayStore();
    } else {
      mFormView.navigateToResponseDashboard(form.getFormId(), form.getTitle());
    }
  }

  @Override
  public Context getContext() {
    return mContext;
  }

  /**
   * This and showUpdateText toggle the same four views in opposite ways, so the item shows either
   * the update prompt or the start and overview controls.
   */
  @Override
  public void hideUpdateText() {
    updateTextView.setVisibility(View.GONE);
    updateButton.setVisibility(View.GONE);
    takeFormButton.setVisibility(View.VISIBLE);
    overviewLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void showUpdateText() {
    updateTextView.setVisibility(View.VISIBLE);
    updateButton.setVisibility(View.VISIBLE);
    takeFormButton.setVisibility(View.GONE);
    overviewLayout.setVisibility(View.GONE);
  }

  @Override
  public void unbindFormItemView() {
    if (form != null && form.isValid()) {
      // removeAllChangeListeners drops every listener on this Realm object, including the one from
      // addChangeListener.
      this.form.removeAllChangeListeners();
    }
  }

  public void addChangeListener() {
    if (form != null && form.isValid()) {
      this.form.addChangeListener(
          form -> {
            if (mFormHolderPresenter != null) {
              // The listener passes the field, not its lambda argument, so it refreshes whichever
              // form this holder holds when the change fires.
              mFormHolderPresenter.updateOnlineOfflineAndFlaggedResponseCount(this.form);
            }
          });
    }
  }
}
