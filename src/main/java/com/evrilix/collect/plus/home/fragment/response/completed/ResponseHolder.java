/*
 * Shows one completed response as a list row and opens it read-only when tapped. The constructor
 * binds the row's widgets and builds a ResponseHolderPresenter. createView stores the response and
 * hands it to that presenter, which calls back into the show, hide and set methods here to fill
 * the row. Show methods make their widget visible and hide methods set it to GONE, so a reused row
 * does not keep an earlier response's state.
 */
package com.evrilix.collect.plus.home.fragment.response.completed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.ActivityUtils;

import io.realm.Realm;

class ResponseHolder extends RecyclerView.ViewHolder implements IResponseHolderView {

  private final IResponseHolderPresenter mResponseHolderPresenter;

  private final IResponseView mResponseView;

  private final Context mContext;

  private final Realm realm;

  private static final String TAG = ResponseHolder.class.getSimpleName();

  @BindView(R.id.layout_answer_item) RelativeLayout answerItemRelativeLayout;

  @BindView(R.id.questions_answered_textView) TextView questionAnsweredTextView;

  @BindView(R.id.submission_time_textView) TextView submissionTimeTextView;

  @BindView(R.id.note_textView) TextView noteTextView;

  @BindView(R.id.media_count_textView) TextView mediaTextView;

  @BindView(R.id.sync_status_imageView) ImageView syncStatusImageView;

  @BindView(R.id.monitor_entity_textView) TextView entityTextView;

  @BindView(R.id.flagged_textView) TextView flaggedTextView;

  private Response mResponse;

  ResponseHolder(Context context, View itemView, Realm realm, IResponseView responseView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    mContext = context;
    this.realm = realm;
    mResponseView = responseView;
    // One presenter is built per holder and reused each time the row is rebound; it runs its
    // answer queries on the holder's Realm.
    mResponseHolderPresenter = new ResponseHolderPresenter(this, realm);
  }

  public void createView(Response response, int position) {
    // The response is stored before the presenter runs, so the click handler and getResponse act
    // on the content most recently bound.
    mResponse = response;

    mResponseHolderPresenter.createResponseView(response, position);
  }

  /**
   * A deleted response produces a snackbar instead of opening. A response with no form revision
   * does nothing on tap. Any other response opens in the non-editing answer view, tagged
   * "completed_response".
   */
  @OnClick(R.id.layout_answer_item) public void onResponseClickListener() {
    if (mResponse.isDeleted()) {
      mResponseView.showSnackbar(R.string.you_dont_have_enough_permission_to_see_this);
    } else if (mResponse.getFormRevision() != null) {
      new ActivityUtils(mContext).navigateToQuestionAnswerViewWithoutEditActivity(mResponse,
          "completed_response");
    }
  }

  @Override public Context getContext() {
    return mContext;
  }

  @Override public Response getResponse() {
    return mResponse;
  }

  @Override public IFormDataOperation getSurveyDataOperation() {
    // A new FormDataOperation is built over the holder's Realm on every call rather than cached.
    return new FormDataOperation(realm);
  }

  /**
   * The body is empty, so calls to this method leave the row unchanged.
   */
  @Override public void showNumberTextView(int number) {
  }

  @Override public IResponseView getResponseView() {
    return mResponseView;
  }

  @Override public void setNumberOfQuestionAnswered(int questionAnsweredNumber) {
    // A plural resource lets the count pick its wording, for example one question versus three.
    // The number is passed both as the quantity and as the format argument.
    questionAnsweredTextView.setText(mContext.getResources()
        .getQuantityString(R.plurals.questions_answered, questionAnsweredNumber,
            questionAnsweredNumber));
  }

  @Override public void setSubmissionTime(String submissionTime) {
    // The label, a space and the time are joined. When the presenter passes an empty string, the
    // text is the label followed by a trailing space.
    submissionTimeTextView.setText(
        mContext.getString(R.string.submitted_on).concat(" " + submissionTime));
  }

  @Override public void setSyncStatusImageView(int drawable) {
    syncStatusImageView.setImageDrawable(ContextCompat.getDrawable(mContext, drawable));
  }

  @Override public void showFlaggedTextView() {
    flaggedTextView.setVisibility(View.VISIBLE);
  }

  @Override public void hideFlaggedTextView() {
    flaggedTextView.setVisibility(View.GONE);
  }

  @Override public void showNote(String note) {
    noteTextView.setVisibility(View.VISIBLE);
    // The text reads as the label, then ": ", then the note.
    noteTextView.setText(mContext.getString(R.string.form_response_note).concat(": ").concat(note));
  }

  @Override public void hideNote() {
    noteTextView.setVisibility(View.GONE);
  }

  @Override public void showMediaStatus(String message) {
    mediaTextView.setVisibility(View.VISIBLE);
    mediaTextView.setText(message);
  }

  @Override public void showMonitoringEntity(String entity) {
    entityTextView.setVisibility(View.VISIBLE);
    entityTextView.setText(entity);
  }

  @Override public void hideMonitoringEntity() {
    entityTextView.setVisibility(View.GONE);
  }

  @Override public void hideMediaStatus() {
    mediaTextView.setVisibility(View.GONE);
  }
}
