/*
 * Fills a response row from Realm data: the answered-question count, the flag, the media sync
 * status, the monitoring entity, the submission time, the sync icon and the note.
 * createResponseView runs on every bind of the holder. It first removes the listeners from the
 * previous response's media queries, then queries answers for the new response and pushes the
 * results through IResponseHolderView. The unsynced and syncing media queries stay live: their
 * change listeners recompute the media line whenever either set changes, until the next bind
 * removes them.
 */
package com.evrilix.collect.plus.home.fragment.response.completed;

import android.annotation.SuppressLint;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.TimeUtils;

import io.realm.Realm;
import io.realm.RealmResults;

public class ResponseHolderPresenter implements IResponseHolderPresenter {

  private static final String TAG = ResponseHolderPresenter.class.getSimpleName();

  private IResponseHolderView mResponseHolderView;

  private IAnswerDataOperation mAnswerDataOperation;

  private RealmResults<Answer> mUnsyncedMediaAnswers;

  private RealmResults<Answer> mSyncingMediaAnswers;

  ResponseHolderPresenter(IResponseHolderView responseHolderView, Realm realm) {
    mResponseHolderView = responseHolderView;
    mAnswerDataOperation = new AnswerDataOperation(realm);
  }

  @SuppressLint("CheckResult")
  @Override public void createResponseView(Response response, int position) {
    // Rows are rebound to other responses as the list scrolls. Without this removal, changes to a
    // previous response's media would overwrite this row's media line.
    if (mUnsyncedMediaAnswers != null) {
      mUnsyncedMediaAnswers.removeAllChangeListeners();
    }
    if (mSyncingMediaAnswers != null) {
      mSyncingMediaAnswers.removeAllChangeListeners();
    }
    int numberOfQuestionAnswered = mAnswerDataOperation.getAnswersByResponseIdWithoutGroup(
        response.getResponseId()).size();
    mResponseHolderView.setNumberOfQuestionAnswered(numberOfQuestionAnswered);

    if (response.isFlagged()) {
      mResponseHolderView.showFlaggedTextView();
    } else {
      mResponseHolderView.hideFlaggedTextView();
    }

    // Media status is computed only when the response has an answer list. Otherwise the line is
    // hidden, and the listeners from the previous bind are already gone.
    if (response.getAnswers() != null) {
      RealmResults<Answer> unsyncedMediaAnswers =
          mAnswerDataOperation.getUnsyncedMediaAnswer(response.getResponseId());
      RealmResults<Answer> syncingMediaAnswers =
          mAnswerDataOperation.getSyncingMediaAnswer(response.getResponseId());

      LogUtils.d(TAG,
          "*** FunctionName: syncing answer size: " + syncingMediaAnswers.size() + " unsynced answer size: " + unsyncedMediaAnswers.size());
      setMediaStatus(syncingMediaAnswers, unsyncedMediaAnswers);
      // Each listener pairs its changed result with the other, captured query, so the message
      // reflects the current sizes of both sets.
      unsyncedMediaAnswers.addChangeListener(changedUnsyncedAnswers -> setMediaStatus(syncingMediaAnswers, changedUnsyncedAnswers));
      syncingMediaAnswers.addChangeListener(changedSyncingAnswers -> setMediaStatus(changedSyncingAnswers, unsyncedMediaAnswers));
      // These are kept so that the next createResponseView can remove their listeners.
      mUnsyncedMediaAnswers = unsyncedMediaAnswers;
      mSyncingMediaAnswers = syncingMediaAnswers;
    } else {
      mResponseHolderView.hideMediaStatus();
    }

    RealmResults<Answer> responseEntity = mAnswerDataOperation.getMonitoringAnswers(response.getResponseId());
    // The entity is shown only when there is exactly one monitoring answer with non-empty text.
    // Otherwise it is hidden, so a reused row shows no other response's entity.
    if (responseEntity.size() == 1) {
      if (responseEntity.get(0) == null || responseEntity.get(0).getText() == null || responseEntity
          .get(0)
          .getText()
          .isEmpty()) {
        mResponseHolderView.hideMonitoringEntity();
      } else {
        mResponseHolderView.showMonitoringEntity(responseEntity.get(0).getText());
      }
    } else {
      mResponseHolderView.hideMonitoringEntity();
    }

    // When the response has no on-device submission time, the submission text is cleared.
    if (response.getSubmittedOnDeviceAt() != null) {
      mResponseHolderView.setSubmissionTime(
          TimeUtils.showDateFormat(response.getSubmittedOnDeviceAt()));
    } else {
      mResponseHolderView.setSubmissionTime("");
    }

    mResponseHolderView.setSyncStatusImageView(getIconDrawableId(response));

    if (response.getNote() != null && !response.getNote().isEmpty()) {
      mResponseHolderView.showNote(response.getNote());
    } else {
      mResponseHolderView.hideNote();
    }
  }

  /**
   * Picks the sync icon in priority order. An edit that is not yet synced shows red even if the
   * response itself synced. Otherwise a true sync state or a non-empty object id shows green.
   * Otherwise the icon is gray while syncing and red when not. For example, edited true,
   * editedSyncState false and syncState true gives red.
   */
  private int getIconDrawableId(Response response) {
    if (response.isEdited() && !response.isEditedSyncState()) {
      return R.drawable.ic_offline_red_30dp;
    } else if (response.getSyncState()
        || (response.getObjectId() != null && !response.getObjectId().isEmpty())) {
      return R.drawable.ic_online_green_30dp;
    } else {
      if (response.isSyncing()) {
        return R.drawable.ic_sync_gray_30dp;
      }
      return R.drawable.ic_offline_red_30dp;
    }
  }

  /**
   * Shows the unsynced count as a plural string and appends a second line when any media is
   * syncing. For example, 2 unsynced and 1 syncing gives the offline_media text for 2, then a
   * newline and the syncing_media text. With no unsynced media the line is hidden, even if some
   * media are syncing.
   */
  private void setMediaStatus(RealmResults<Answer> syncingMediaAnswers, RealmResults<Answer> unsyncedMediaAnswers) {
    if (unsyncedMediaAnswers.size() > 0) {
      int offlineMediaSize = unsyncedMediaAnswers.size();

      String syncSubMessage = syncingMediaAnswers.size() > 0 ? "\n" + AppUtils.getString(
          R.string.syncing_media) : "";
      mResponseHolderView.showMediaStatus(mResponseHolderView.getContext()
          .getResources()
          .getQuantityString(R.plurals.offline_media, offlineMediaSize, offlineMediaSize)
          + syncSubMessage);
    } else {
      mResponseHolderView.hideMediaStatus();
    }
  }
}
