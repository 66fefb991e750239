/*
 * Shows one draft in the list and handles its open and delete actions. createView stores the
 * response and position, then lets DraftHolderPresenter fill the row through this class's setters,
 * and attaches debounced click streams. A tap on the row or its edit label opens the
 * question-answer screen for the draft. The delete label asks for confirmation and passes the
 * response to the presenter. Progress and snackbar requests are forwarded to the activity.
 */
package com.evrilix.collect.plus.home.fragment.response.draft;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.ActivityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;

import java.util.concurrent.TimeUnit;

public class DraftHolder extends RecyclerView.ViewHolder implements IDraftHolderView {

  private static final String TAG = DraftHolder.class.getSimpleName();

  @BindView(R.id.last_modified_textView)
  TextView lastModifiedTimeTextView;
  @BindView(R.id.question_answered_textView)
  TextView questionAnsweredTextView;
  @BindView(R.id.entity_linearLayout)
  LinearLayout parentLayout;
  @BindView(R.id.entity_textView)
  TextView entityTextView;
  @BindView(R.id.edit_textView)
  TextView editTextView;
  @BindView(R.id.note_textView)
  TextView noteTextView;
  @BindView(R.id.delete_draft_textView)
  TextView deleteDraftTextView;
  @BindView(R.id.layout_answer_item)
  LinearLayout layoutAnswerItem;


  /**
   * One presenter per holder, built with the Realm passed from the activity. It is reused each
   * time the holder is rebound to another position.
   */
  private final IDraftHolderPresenter mDraftHolderPresenter;

  /**
   * The response most recently bound. Click handlers read it when the debounced event arrives, so
   * they act on whatever draft the holder shows at that moment.
   */
  private Response mResponse;
  private Context mContext;
  private int mPosition;

  private IDraftView mDraftView;

  DraftHolder(Context context, View itemView, DraftAdapter draftAdapter, IDraftView draftView, Realm realm) {
    super(itemView);

    ButterKnife.bind(this, itemView);
    this.mContext = context;
    this.mDraftView = draftView;
    mDraftHolderPresenter = new DraftHolderPresenter(this, realm);
  }

  /**
   * The position and response are saved before the presenter runs, because the click handlers use
   * them.
   */
  public void createView(Response lastResponse, int position) {

    mPosition = position;
    mResponse = lastResponse;

    mDraftHolderPresenter.createResponseView(lastResponse, position);
    setDebounceListener();

  }

  @Override
  public void setNumberOfQuestionAnswered(int numberOfQuestionAnswered) {
    // A count of 4, for example, gives "4" followed by a space and the questions_answered text.
    questionAnsweredTextView.setText(String.valueOf(numberOfQuestionAnswered).concat(" " + mContext.getString(R.string.questions_answered)));
  }

  @Override
  public void setLastModifiedTimeStamp(String timeStamp) {
    // This method and setDateCreated write the same text view, so whichever the presenter calls
    // last is the one shown.
    lastModifiedTimeTextView.setText(mContext.getString(R.string.modified_on).concat(" " + timeStamp));
  }

  @Override
  public void setDateCreated(String dateCreated) {
    lastModifiedTimeTextView.setText(mContext.getString(R.string.created_on).concat(" " + dateCreated));
  }

  @Override
  public void showNote(String note) {
    noteTextView.setVisibility(View.VISIBLE);
    // Shows the form_response_note label, a colon, a space and the note text.
    noteTextView.setText(mContext.getString(R.string.form_response_note).concat(": ").concat(note));
  }

  @Override
  public void hideNote() {
    noteTextView.setVisibility(View.GONE);
  }

  @Override
  public void showNumberTextView(int position) {

  }

  @Override
  public void showMonitoringEntity(String monitoringEntity) {
    entityTextView.setVisibility(View.VISIBLE);
    entityTextView.setText(monitoringEntity);
  }

  @Override
  public void hideMonitoringEntity() {
    entityTextView.setVisibility(View.GONE);
  }

  private void setDebounceListener() {
    // Row and edit clicks share one stream. debounce emits only after 250 ms with no further tap,
    // so a quick double tap opens the draft once. debounce emits on a background scheduler, so
    // observeOn moves handling back to the main thread before any view or activity work.
    Observable
        .merge(RxView.clicks(parentLayout), RxView.clicks(editTextView))
        .debounce(250L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> onDraftClickListener());

    // The delete label gets the same 250 ms debounce and main-thread handoff before the
    // confirmation dialog opens.
    RxView.clicks(deleteDraftTextView).debounce(250L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> onDeleteDraftClicked());
  }

  /**
   * Navigates only when the response has a form revision. It passes the revision's last-modified
   * value, the response id, the "draft_response" tag, the form id and false.
   */
  private void onDraftClickListener() {
    if (mResponse.getFormRevision() != null) {
      new ActivityUtils(mContext)
          .navigateToQuestionAnswerActivity(mResponse.getFormRevision().getLastModifiedIn(),
              mResponse.getResponseId(), "draft_response", mResponse.getFormId(), false);
    }
  }

  private void onDeleteDraftClicked() {
    showDeleteDraftDialog();
  }

  /**
   * A full-width dialog with no title. Each view is null-checked, so the dialog still shows even
   * if the layout lacks one of them.
   */
  private void showDeleteDraftDialog() {
    final AppCompatDialog appCompatDialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
    appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    appCompatDialog.setContentView(R.layout.delete_draft_dialog);
    appCompatDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    TextView titleTextView = (TextView) appCompatDialog.findViewById(R.id.title_textView);
    TextView descriptionTextView = (TextView) appCompatDialog.findViewById(R.id.description_textView);
    TextView positiveTextView = (TextView) appCompatDialog.findViewById(R.id.positive_textView);
    TextView negativeTextView = (TextView) appCompatDialog.findViewById(R.id.negative_textView);

    if (titleTextView != null) titleTextView.setText(mContext.getString(R.string.delete_draft_title));
    if (descriptionTextView != null) descriptionTextView.setText(mContext.getString(R.string.delete_draft_message));

    if (negativeTextView != null) {
      negativeTextView.setText(mContext.getString(R.string.no));
      negativeTextView.setOnClickListener(v -> {
        appCompatDialog.dismiss();
      });
    }

    if (positiveTextView != null) {
      positiveTextView.setText(mContext.getString(R.string.yes));
      positiveTextView.setOnClickListener(v -> {
        // The delete request goes to the presenter before the dialog closes. "No" only closes it.
        mDraftHolderPresenter.onDeleteDraftClick(mResponse);
        appCompatDialog.dismiss();
      });
    }

    appCompatDialog.show();
  }

  /**
   * Progress and snackbar calls are forwarded to the activity, because the holder has no such
   * views of its own.
   */
  @Override
  public void showProgressBar() {
    mDraftView.showProgressBar();

  }

  @Override
  public void hideProgressBar() {
    mDraftView.hideProgressBar();

  }

  @Override
  public void showSnackbar(String message) {
    mDraftView.showSnackbar(message);
  }

  @Override
  public void showSnackbar(int message) {
    mDraftView.showSnackbar(message);
  }
}
