/*
 * Shows one flagged response as a list row and opens it for resurvey when tapped. createView keeps
 * the response, then a per-row FlaggedResponseHolderPresenter decides which text views to fill or
 * hide and calls back through the show and hide methods here. Data access is delegated to the
 * screen's view, so every row uses the same response data operation.
 */
package com.evrilix.collect.plus.home.fragment.response.flagged.flaggedResponseHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.home.fragment.response.flagged.IFlaggedResponseView;

public class FlaggedResponseHolder extends RecyclerView.ViewHolder implements IFlaggedResponseHolderView {

  @BindView(R.id.flagged_answers_textView)
  TextView flaggedAnswersTextView;
  @BindView(R.id.identifier_textView)
  TextView identifierTextView;
  @BindView(R.id.note_textView)
  TextView noteTextView;
  @BindView(R.id.updated_at_textView)
  TextView lastUpdatedTextView;
  private IFlaggedResponseView mFlaggedResponseView;
  private Response mResponse;
  private int mPosition;
  private Context mContext;
  private IFlaggedResponseHolderPresenter mFlaggedResponseHolderPresenter;

  public FlaggedResponseHolder(View itemView, IFlaggedResponseView flaggedResponseView,
      Context context) {
    super(itemView);
    // Binds the annotated text views and the click handler to this row before any show method can
    // touch them.
    ButterKnife.bind(this, itemView);
    mFlaggedResponseView = flaggedResponseView;
    mFlaggedResponseHolderPresenter = new FlaggedResponseHolderPresenter(this);
    mContext = context;
  }

  /**
   * Called on each bind. It must run before the row can be tapped, since onFlaggedItemClicked
   * reads mResponse, and it replaces the previous response when the row is reused.
   */
  public void createView(Response entity, int position) {
    mResponse = entity;
    mPosition = position;
    mFlaggedResponseHolderPresenter.createFlaggedItemView(mResponse);
  }

  @Override
  public void showFlagNote(String note) {
    noteTextView.setVisibility(View.VISIBLE);
    noteTextView.setText(note);
  }

  @Override
  public IResponseDataOperation getResponseDataOperation() {
    return mFlaggedResponseView.getResponseDataOperation();
  }

  @Override
  public void hideFlagNote() {
    noteTextView.setVisibility(View.GONE);
  }

  @Override
  public void showFlaggedQuestionCount(int count) {
    flaggedAnswersTextView.setVisibility(View.VISIBLE);
    flaggedAnswersTextView.setText(mContext.getString(R.string.x_flagged_questions, count));
  }

  @Override
  public void setLastUpdatedTimeForEntity(String timeText) {
    lastUpdatedTextView.setVisibility(View.VISIBLE);
    lastUpdatedTextView.setText(timeText);
  }

  @Override
  public void showResponseIdentifiers(String identifier) {
    identifierTextView.setVisibility(View.VISIBLE);
    identifierTextView.setText(identifier);
  }

  @Override
  public void hideResponseIdentifier() {
    identifierTextView.setVisibility(View.GONE);
  }

  @OnClick(R.id.layout_flagged_item)
  public void onFlaggedItemClicked() {
    // A response without a form revision ignores the tap; otherwise the question-answer screen
    // opens in RESURVEY mode with the revision's getLastModifiedIn value, the response and form
    // ids, and true as the last argument.
    if (mResponse.getFormRevision() != null) {
      mFlaggedResponseView.getActivityUtils()
          .navigateToQuestionAnswerActivity(mResponse.getFormRevision().getLastModifiedIn(),
              mResponse.getResponseId(), "RESURVEY", mResponse.getFormId(), true);
    }
  }
}
