/*
 * Fills one form card from a Form record: title, version and sample badge, organization details,
 * description, the relative updated time, the online, offline, flagged and draft counts, the
 * question count, remaining submissions, download status and an app update prompt. The presenter
 * writes only through IFormHolderView and reads stored data through a response and a form data
 * operation, both built on the Realm it is given. bindViewWithForm drives the whole card and calls
 * updateOnlineOfflineAndFlaggedResponseCount and showSubmissionsCountText along the way. The count
 * method can also be called by itself to refresh just the counts, and the remaining methods answer
 * questions about submissions, filter data, compatibility and images still to download.
 */
package com.evrilix.collect.plus.home.fragment.form;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.FormSettings;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.QuestionFilterEntityStatus;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.TimeUtils;

import java.util.Date;

import io.realm.RealmResults;
import io.realm.Realm;

/**
 * <h1>FormHolderPresenter</h1>
 * Class to hold show dashboard, configure each item.
 */

public class FormHolderPresenter implements IFormHolderPresenter {

  /**
   * Log tag for the LogUtils.d call in the count refresh.
   */
  private final String TAG = FormHolderPresenter.class.getSimpleName();
  private final IFormHolderView mFormHolderView;
  private IResponseDataOperation mResponseDataOperation;
  private IFormDataOperation mFormDataOperation;

  /**
   * Both data operations share the one Realm passed in, so every read here goes through the
   * holder's instance.
   */
  FormHolderPresenter(IFormHolderView formHolderView, Realm realm) {
    mFormHolderView = formHolderView;
    mResponseDataOperation = new ResponseDataOperation(realm);
    mFormDataOperation = new FormDataOperation(realm);
  }

  @Override public void bindViewWithForm(final Form form) {
    // bindDefault runs before every other view call, so this form's values are applied on top of
    // the view's default state.
    mFormHolderView.bindDefault();
    mFormHolderView.showFormTitle(form.getTitle());

    // A form with no settings counts as not a sample.
    boolean isSampleForm = false;

    if(form.getFormSettings()!=null) {
      isSampleForm = form.getFormSettings().isSampleForm();
    }

    // A version number of 0 is passed as the unversioned flag, e.g. version 0 gives
    // isUnversionedForm true and version 3 gives false.
    mFormHolderView.showFormVersion(form.getVersionNumber(), form.getVersionNumber()==0, isSampleForm);

    // The email stays null when there is no organization or its email is empty, so the view gets
    // null rather than an empty string.
    String orgEmail = null;

    if ((form.getOrganization()!=null)&&(!TextUtils.isEmpty(form.getOrganization().getEmail()))) {
      orgEmail = form.getOrganization().getEmail();
    }

    // The title follows the same rule as the email: null unless the organization exists and its
    // title is non-empty.
    String orgTitle = null;

    if ((form.getOrganization()!=null)&&(!TextUtils.isEmpty(form.getOrganization().getTitle()))) {
      orgTitle = form.getOrganization().getTitle();
    }

    // Organization details are shown only when settings exist and their flag is set; missing
    // settings hide them.
    boolean showOrgDetails = false;
    if((form.getFormSettings()!=null) && form.getFormSettings().showOrganizationDetails()){
      showOrgDetails = true;
    }
    mFormHolderView.showOrganizationDetails(orgTitle, orgEmail, showOrgDetails);

    // A null description and an empty one are both treated as absent and hide the field.
    if ((form.getDescription()!=null) && (!form.getDescription().isEmpty())) {
      mFormHolderView.showFormDescription(form.getDescription());
    } else {
      mFormHolderView.hideFormDescription();
    }

    // updatedAt is parsed as UTC before being turned into a relative "ago" string.
    Date updatedDate = TimeUtils.convertStringToDateUTC(form.getUpdatedAt());

    String dateString = TimeUtils.getTimeAgo(updatedDate, mFormHolderView.getContext());

    // When getTimeAgo gives null, the label is set to an empty string rather than hidden;
    // otherwise the localized text is wrapped in parentheses.
    if (dateString!=null) {
      mFormHolderView.showFormUpdatedTime("(" + mFormHolderView.getContext()
          .getString(R.string.updated_ago,
              dateString) + ")");
    } else {
      mFormHolderView.showFormUpdatedTime("");
    }

    // That method can return early on a finishing activity or an invalid form; the rest of this
    // binding still runs either way.
    updateOnlineOfflineAndFlaggedResponseCount(form);

    // Show count of questions.
    int questionCount = (int) mFormDataOperation.getQuestionCount(form);
    // The long count is cast to int for the plural lookup, which picks the quantity form and also
    // formats the number.
    mFormHolderView.showQuestionCount(mFormHolderView.getContext()
        .getResources()
        .getQuantityString(R.plurals.questions, questionCount,
            questionCount));

    int draftCount = mResponseDataOperation.getIncompleteResponseSize(form.getFormId());
    // Like the other counts, the number is wrapped in <b> tags and followed by the localized word.
    mFormHolderView.showDraftCount("<b>" + String.valueOf(draftCount) + "</b> " + mFormHolderView.getContext()
        .getString(R.string.drafts));

    showSubmissionsCountText(form);

    // Checking for new data takes precedence over downloading. Only the downloading message gets
    // the progress value appended after a space.
    if (form.isMonitorEntityChecking()
        || form.isFilterEntityDownloading()
        || form.isMonitorEntityDownloading()) {

      if (form.isMonitorEntityChecking()) {
        mFormHolderView.showDownloadingDataTextView(mFormHolderView.getContext()
            .getString(R.string.checking_new_form_data));
      } else {
        mFormHolderView.showDownloadingDataTextView(mFormHolderView.getContext()
            .getString(R.string.downloading_form_data)
            .concat(" " + form.getDownloadProgress()));
      }
    } else {
      mFormHolderView.hideDownloadingDataTextView();
    }

    // Show the update text if the form is not compatible with this app version.
    if (isFormFeatureCompatible(form)) {
      mFormHolderView.hideUpdateText();
    } else {
      mFormHolderView.showUpdateText();
    }
  }

  /**
   * Update online & offline response count
   **/
  @Override public void updateOnlineOfflineAndFlaggedResponseCount(final Form form) {

    // Nothing is updated if the context has no assets or resources, or if it is an Activity that
    // is finishing.
    AssetManager assetManager = mFormHolderView.getContext()
            .getAssets();
    Resources resources = mFormHolderView.getContext()
            .getResources();
    if (assetManager==null || resources==null) {
      return;
    } else if (mFormHolderView.getContext() instanceof Activity) {
      Activity activity = (Activity) mFormHolderView.getContext();
      if (activity.isFinishing()) {
        return;
      }
    }

    // The log shows only whether the form is valid, not its contents.
    LogUtils.d(TAG,
        "*** FunctionName: updateOnlineOfflineAndFlaggedResponseCount() called with: form = [" + form.isValid() + "]");

    // An invalid Realm object must not have its fields read, so the method stops here and leaves
    // the counts as they were.
    if (!form.isValid()) {
        return;
    }

    // Show count of online and offline responses.
    mFormHolderView.showOnlineResponseCount("<b>" + String.valueOf(form.getResponseCount()) + "</b> " + mFormHolderView.getContext()
        .getString(R.string.online));

    // The offline count is the number of completed, active and offline responses stored for this
    // form id.
    mFormHolderView.showOfflineResponseCount("<b>" + String.valueOf(mResponseDataOperation.getAllCompletedActiveAndOfflineResponsesByFormId(form.getFormId())
            .size()) + "</b> " + mFormHolderView.getContext()
            .getString(R.string.offline));

    // Show count of flagged responses.
    mFormHolderView.setNewResponseBadgeVisible(form.isFlaggedAvailable());

    // The flagged count appears only when settings exist and resurvey is enabled; otherwise its
    // text view is hidden.
    if ((form.getFormSettings()!=null) && form.getFormSettings().isResurveyEnabled()) {
      mFormHolderView.showFlaggedResponseCount("<b>" + String.valueOf(mResponseDataOperation.getAllFlaggedAndActiveResponses(form.getFormId())
                      .size()) + "</b> " + mFormHolderView.getContext()
                      .getString(R.string.flagged));
    } else {
      mFormHolderView.hideFlaggedResponsesTextView();
    }
  }

  /**
   * The remaining count is shown only when n-time submission is allowed, with the plural form
   * chosen by the count itself.
   */
  private void showSubmissionsCountText(Form form) {
    if((form.getFormSettings()!=null) && form.getFormSettings().isNTimeSubmissionAllowed()){

      // Show number of responses left to take.
      int numResponsesLeft = getRemainingSubmissions(form);

      mFormHolderView.showSubmissionsTextView(mFormHolderView.getContext()
          .getResources()
          .getQuantityString(R.plurals.remaining_submissions, numResponsesLeft,
              numResponsesLeft));
    }else{
      mFormHolderView.hideSubmissionsTextView();
    }
  }

  /**
   * Remaining is allowed submissions minus online plus offline responses, floored at zero. For
   * example, allowed 10, online 6 and offline 3 give 1, while online 8 and offline 5 give -3,
   * which becomes 0. With no settings the result is 0.
   */
  @Override public int getRemainingSubmissions(Form form) {
    FormSettings settings = form.getFormSettings();
    int submissionsRemaining = 0;

    if (settings!=null) {
      int responseCount = form.getResponseCount();

      int offlineResponsesSize = mResponseDataOperation.getAllCompletedActiveAndOfflineResponsesByFormId(form.getFormId())
              .size();

      submissionsRemaining = form.getFormSettings()
              .getAllowedSubmissions()-(responseCount+offlineResponsesSize);

      if (submissionsRemaining<0) {
        submissionsRemaining = 0;
      }
    }

    return submissionsRemaining;
  }

  /**
   * Walks the form's filter questions and returns false at the first one not marked downloaded. It
   * returns true when every question is marked downloaded, or when there are no filter questions.
   */
  @Override public boolean isFilterDataDownloaded(Form form) {
    RealmResults<Question> questions = mFormDataOperation.getFilterQuestionsByFormId(form.getFormId());

    for (int i = 0, questionsSize = questions.size(); i<questionsSize; i++) {
      Question question = questions.get(i);
      // Check for filter question entity status.
      QuestionFilterEntityStatus questionFilterEntityStatus = mFormDataOperation.getQuestionFilterEntityStatus(
          question.getObjectId());
      // A question with no status record gets one written as not downloaded before returning, so
      // later checks find a record.
      if (questionFilterEntityStatus==null) {
        mFormDataOperation.updateQuestionFilterEntityStatus(question.getObjectId(), false);
        return false;
      }

      if (!questionFilterEntityStatus.isFilterEntityDownloaded()) {
        return false;
      }
    }

    return true;
  }

  /**
   * Delegates to the form data operation using the same Realm.
   */
  @Override public boolean isFormFeatureCompatible(Form form) {
    return mFormDataOperation.isFormFeatureCompatible(form);
  }

  /**
   * True when the list of images still to download is empty; the list is rebuilt on each call.
   */
  @Override public boolean allMandatoryImagesDownloadedInForm(Form form) {
    return ImageUtil.getAllImagesToDownloadInForm(mFormHolderView.getContext(),
        form, mFormDataOperation, false)
        .size()
        <1;
  }

  /**
   * Exact complement of allMandatoryImagesDownloadedInForm, since both build the same list with
   * the same arguments.
   */
  @Override public boolean shouldDownloadImages(Form form) {
    return !ImageUtil.getAllImagesToDownloadInForm(mFormHolderView.getContext(),
        form, mFormDataOperation, false)
        .isEmpty();
  }
}
