/*
 * Fills one flagged-response row. createFlaggedItemView runs four independent steps on the
 * response, and each decides whether to show or hide a text view on the holder. The identifier
 * step queries the holder's response data operation; the note and flagged-count steps read only
 * the first resurvey meta entry.
 */
package com.evrilix.collect.plus.home.fragment.response.flagged.flaggedResponseHolder;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.TimeUtils;

import io.reactivex.Observable;
import io.realm.RealmResults;

public class FlaggedResponseHolderPresenter implements IFlaggedResponseHolderPresenter {

  private String TAG = "FlaggedResponseHolderPresenter";
  private IFlaggedResponseHolderView mFlaggedResponseHolderView;

  public FlaggedResponseHolderPresenter(IFlaggedResponseHolderView flaggedResponseHolderView) {
    mFlaggedResponseHolderView = flaggedResponseHolderView;
  }

  @Override
  public void createFlaggedItemView(Response response) {
    showIdentifiers(response);
    showFlagNote(response);
    showLastUpdatedTime(response);
    showFlaggedQuestionsCount(response);
  }

  private void showFlaggedQuestionsCount(Response response) {
    // Only the first resurvey meta entry is counted, so 4 questions there shows 4. A missing or
    // empty meta list, first entry or question list gives 0.
    int flaggedQuestionCount = 0;
    if (response.getResurveyMeta() != null && !response.getResurveyMeta().isEmpty()
        && response.getResurveyMeta().get(0) != null
        && response.getResurveyMeta().get(0).getResurveyQuestions() != null) {
      flaggedQuestionCount =
          response.getResurveyMeta().get(0).getResurveyQuestions().size();
    }
    mFlaggedResponseHolderView.showFlaggedQuestionCount(flaggedQuestionCount);
  }

  private void showLastUpdatedTime(Response response) {
    // With no update time the view is cleared.
    if (response.getUpdatedAt() != null) {
      mFlaggedResponseHolderView
          .setLastUpdatedTimeForEntity(TimeUtils.showDateFormatForMonitor(response.getUpdatedAt()));
    } else {
      mFlaggedResponseHolderView.setLastUpdatedTimeForEntity("");
    }
  }

  private void showFlagNote(Response response) {
    // As with the count, only the first meta entry is read; a note of only spaces trims to empty
    // and hides the view.
    String flagNote = "";
    if (response.getResurveyMeta() != null && !response.getResurveyMeta().isEmpty()
        && response.getResurveyMeta().get(0) != null
        && response.getResurveyMeta().get(0).getFlagNote() != null) {
      flagNote = response.getResurveyMeta().get(0).getFlagNote().trim();
    }
    if (!flagNote.isEmpty()) {
      mFlaggedResponseHolderView.showFlagNote(flagNote.trim());
    } else {
      mFlaggedResponseHolderView.hideFlagNote();
    }
  }

  private void showIdentifiers(Response response) {
    // Identifier answers are looked up by response id through the holder, which delegates to the
    // screen's data operation.
    RealmResults<Answer> answers = mFlaggedResponseHolderView.getResponseDataOperation()
        .getFlaggedResponseIdentifierByResponseId(response.getResponseId());

    String identifier = "";
    // Null and empty texts are dropped before trimming, so a text of only spaces still passes and
    // adds an empty line. The texts "A ", "" and " B" give "A\nB", and if every answer is filtered
    // out blockingGet returns the "" default.
    if (answers.size() > 0) {
      // Join the trimmed, non-empty identifier answers line by line
      identifier = (Observable.fromIterable(answers)
          .filter(answer -> (answer.getText() != null) && (!answer.getText().isEmpty()))
          .map(Answer::getText)
          .map(String::trim)
          .reduce((text1, text2) -> text1 + "\n" + text2)
          .blockingGet(""));
    }
    // An empty answer list, or one whose answers were all filtered out, hides the view.
    if ((identifier == null) || (identifier.isEmpty())) {
      mFlaggedResponseHolderView.hideResponseIdentifier();
    } else {
      mFlaggedResponseHolderView.showResponseIdentifiers(identifier.trim());
    }
  }
}
