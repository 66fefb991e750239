/*
 * A RecyclerView row that renders one questionnaire question's header: title, number badge,
 * mandatory mark, description, limit, error, flag note and help image. Actions that belong to the
 * whole list are routed to the owning QuestionAnswerAdapter. ButterKnife fills the @BindView
 * fields inside the constructor, so every view method depends on construction having completed.
 * Group ids are copied from the adapter once at construction, and only the group id can be
 * replaced later. The question passed to setQuestion picks square or round number backgrounds, and
 * help images load asynchronously through Picasso, with a progress bar and tap-to-retry for URL
 * loads.
 */
package com.evrilix.collect.plus.questionnaire.holder.questionHolder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IDependencyDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IGroupDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.ViewUtils;

import io.realm.RealmList;
import io.realm.Realm;

import java.io.File;

public class QuestionHolder extends RecyclerView.ViewHolder implements IQuestionHolderView {

    /**
     * Log tag passed to every LogUtils.d call in this class.
     */
    static final String TAG = "QuestionHolder";

    @BindView(R.id.textview_question_title)
    TextView questionTitleTextView;

    @BindView(R.id.textview_question_description)
    TextView questionDescriptionTextView;

    @BindView(R.id.textview_question_limit)
    TextView questionLimitTextView;

    @BindView(R.id.textview_question_number)
    TextView questionNumberTextView;

    @BindView(R.id.imageview_question_help_image)
    ImageView questionHelpView;

    @BindView(R.id.question_answer_progress_bar)
    ProgressBar questionProgressBar;

    @BindView(R.id.textview_mandatory_question)
    TextView mandatoryIcon;

    @BindView(R.id.textview_question_error)
    TextView questionErrorTextView;

    @BindView(R.id.textview_flag_note)
    TextView flagNoteTextView;

    @BindView(R.id.flagged_label)
    TextView flaggedLabel;

    /**
     * Used for Picasso loads, color lookups, the permission check and the Play Services dialog.
     */
    private final Context mContext;
    private final String mResponseId;
    private final QuestionAnswerAdapter mQuestionAnswerAdapter;
    private final IAnswerDataOperation mAnswerDataOperation;
    private final boolean mSyncState;

    /**
     * Seeded from the adapter and possibly null; getGroupId maps null to an empty string, and
     * setGroupId can overwrite it.
     */
    private String mGroupId;
    private String mGroupLabelQuestionId;
    private String mGroupLabelId;
    /**
     * Starts false and changes only through setFlagged.
     */
    private boolean isFlagged;
    private ActivityUtils mActivityUtils;
    /**
     * Null until setQuestion is called; the badge methods then fall back to round backgrounds.
     */
    private Question mQuestion;

    /**
     * The adapter must be non-null because its group ids are read here.
     */
    public QuestionHolder(Context context, View view, String responseId, QuestionAnswerAdapter question_answer_adapter,
            IAnswerDataOperation mAnswerDataOperation, boolean mSyncState) {
        super(view);
        // Binding runs first so that the view fields are populated before any show or hide method
        // can touch them.
        ButterKnife.bind(this, view);
        this.mContext = context;
        this.mResponseId = responseId;
        this.mQuestionAnswerAdapter = question_answer_adapter;
        this.mAnswerDataOperation = mAnswerDataOperation;
        this.mSyncState = mSyncState;
        this.mGroupId = question_answer_adapter.getGroupId();
        this.mGroupLabelQuestionId = question_answer_adapter.getGroupLabelQuestionId();
        this.mGroupLabelId = question_answer_adapter.getGroupLabelId();
        this.isFlagged = false;
        this.mActivityUtils = new ActivityUtils(mContext);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void showQuestionTitle(String questionTitle) {
        questionTitleTextView.setVisibility(View.VISIBLE);
        questionTitleTextView.setText(questionTitle);
    }

    @Override
    public void showMandatoryIcon() {
        mandatoryIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMandatoryIcon() {
        // INVISIBLE keeps the icon's layout space, unlike the GONE used by the other hide methods.
        mandatoryIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showQuestionDescription(String description) {
        // An empty description changes nothing, so a description visible from an earlier bind
        // stays until hideQuestionDescription is called; null is not accepted.
        if (!description.isEmpty()) {
            questionDescriptionTextView.setVisibility(View.VISIBLE);
            questionDescriptionTextView.setText(description);
            ViewUtils.convertTextViewToLink(questionDescriptionTextView, description);
            ViewUtils.longPressToCopyContent(questionDescriptionTextView);
        }
    }

    @Override
    public void showQuestionLimit(String limit) {
        // An empty limit hides the view with GONE, so it takes no space.
        if (!limit.isEmpty()) {
            questionLimitTextView.setVisibility(View.VISIBLE);
            questionLimitTextView.setText(limit);
        } else {
            questionLimitTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showQuestionError(String error) {
        // An empty error string has the same effect as hideQuestionError.
        if (!error.isEmpty()) {
            questionErrorTextView.setVisibility(View.VISIBLE);
            questionErrorTextView.setText(error);
        } else {
            questionErrorTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFlagNote(String flagNote) {
        flagNoteTextView.setVisibility(View.VISIBLE);
        flagNoteTextView.setText(flagNote);
    }

    @Override
    public void hideFlagNote() {
        this.flagNoteTextView.setVisibility(View.GONE);
    }

    @Override
    public void enableSubmitButton() {
        // The submit button and progress dialog belong to the adapter, and this holder only
        // forwards the calls.
        mQuestionAnswerAdapter.enableSubmitButton();
    }

    @Override
    public void disableSubmitButton() {
        mQuestionAnswerAdapter.disableSubmitButton();
    }

    @Override
    public void showProgressDialog(int message) {
        mQuestionAnswerAdapter.showProgressDialog(message);
    }

    @Override
    public void hideProgressDialog() {
        mQuestionAnswerAdapter.hideProgressDialog();
    }

    @Override
    public void hideQuestionError() {
        questionErrorTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideQuestionDescription() {
        questionDescriptionTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideQuestionLimit() {
        questionLimitTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideQuestionHelpImage() {
        questionHelpView.setVisibility(View.GONE);
    }

    @Override
    public void showQuestionHelpImage(File imageFile) {
        questionHelpView.setVisibility(View.VISIBLE);
        // If the file cannot be loaded, Picasso puts the error drawable in the view instead.
        Picasso.with(mContext)
                .load(imageFile)
                .error(R.drawable.ic_error_black)
                .into(questionHelpView);
    }

    @Override
    public void hideProgressBar() {
        questionProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        questionProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQuestionHelpImageOffline(File image) {
        // The view's visibility is left alone, so a hidden help view stays hidden even after the
        // image loads.
        Picasso.with(mContext)
                .load(image)
                .error(R.drawable.ic_error_black)
                .into(questionHelpView);
    }

    @Override
    public void showQuestionNumber(String questionNumber) {
        questionNumberTextView.setText(questionNumber);
        questionNumberTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the id of the response this holder belongs to.
     *
     * @return response id
     */
    @Override
    public String getResponseId() {
        return mResponseId;
    }

    @Override
    public void scrollToPosition(int position) {
        LogUtils.d(TAG, "*** FunctionName: scrollToPosition():: " + position);
        // The adapter performs the scroll, bringing that item to the top of the list.
        mQuestionAnswerAdapter.scrollItemToTop(position);
    }

    @Override
    public IAnswerDataOperation getAnswerDataOperation() {
        return mAnswerDataOperation;
    }

    @Override
    public void changeBackgroundOfQuestionNumberIfAnswered() {
        questionNumberTextView.setTextColor(ContextCompat.getColor(mContext, R.color.sc_black));
        // This round background is replaced by the square one on the next line for group children;
        // the later setBackgroundResource call wins.
        questionNumberTextView.setBackgroundResource(R.drawable.answered_question_number_background);
        if (mQuestion != null && mQuestion.isGroupChild()) {
            questionNumberTextView.setBackgroundResource(R.drawable.answered_question_square_background);
        }
    }

    @Override
    public void changeBackgroundOfQuestionNumberIfNotAnswered(boolean showVisuals) {
        // There are three outcomes. If highlighting is on and showVisuals is true, the badge gets
        // the warning background and white text. If highlighting is on and showVisuals is false,
        // nothing changes. If highlighting is off, the badge gets the neutral ring (or square)
        // with black text.
        if (isShowUnAnsweredQuestions()) {
            if (showVisuals) {
                questionNumberTextView.setBackgroundResource(R.drawable.unanswered_question_warning);
                questionNumberTextView.setTextColor(ContextCompat.getColor(mContext, R.color.White));
                if (mQuestion != null && mQuestion.isGroupChild()) {
                    questionNumberTextView.setBackgroundResource(R.drawable.unanswered_question_square_background);
                }
            }
        } else {
            questionNumberTextView.setTextColor(ContextCompat.getColor(mContext, R.color.sc_black));
            questionNumberTextView.setBackgroundResource(R.drawable.ebony_ring_vector_drawable);
            if (mQuestion != null && mQuestion.isGroupChild()) {
                questionNumberTextView.setBackgroundResource(R.drawable.ic_square_background);
            }
        }
    }

    @Override
    public boolean checkIfThereIsExternalStoragePermission() {

        // Only checks the current grant and never requests the permission, so a false result
        // leaves the request to the caller.
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean getSyncState() {
        return mSyncState;
    }

    @Override
    public void addQuestion(Question question) {
        mQuestionAnswerAdapter.addQuestion(question);
    }

    @Override
    public RealmList<Question> getQuestions() {
        return mQuestionAnswerAdapter.getQuestions();
    }

    @Override
    public void removeQuestion(int questionPosition, Question question) {
        mQuestionAnswerAdapter.removeQuestion(questionPosition, question);
    }

    @Override
    public IDependencyDataOperation getDependencyDataOperation() {
        return mQuestionAnswerAdapter.getDependencyDataOperation();
    }

    @Override
    public String getSessionId() {
        return mQuestionAnswerAdapter.getSessionId();
    }

    @Override
    public QuestionAnswerAdapter getQuestionAnswerAdapter() {
        return mQuestionAnswerAdapter;
    }

    @Override
    public void notifyAnswerSaved() {
        // A full refresh of the list runs before the adapter's answer-change hook.
        notifyDataSetChanged();
        mQuestionAnswerAdapter.onQuestionAnswerChange();
    }

    /**
     * Notifies the adapter that its data set has changed.
     */
    public void notifyDataSetChanged() {
        mQuestionAnswerAdapter.notifyDataSetChanged();
    }

    @Override
    public int getResponseVersionNumber() {
        return mQuestionAnswerAdapter.getVersionNumber();
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public String getGroupId() {
        // Mapping null to an empty string lets callers compare with equals without null checks;
        // for example, an adapter with no group yields "".
        return mGroupId != null ? mGroupId : "";
    }

    @Override
    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    @Override
    public String getGroupLabelQuestionId() {
        return mGroupLabelQuestionId != null ? mGroupLabelQuestionId : "";
    }

    @Override
    public String getGroupLabelId() {
        return mGroupLabelId != null ? mGroupLabelId : "";
    }

    @Override
    public boolean isParentList() {
        return mQuestionAnswerAdapter.isParentList();
    }

    @Override
    public void notifyPositionChanged(int position) {
        mQuestionAnswerAdapter.notifyItemChanged(position);
    }

    @Override
    public boolean getFetchLocation() {
        return mQuestionAnswerAdapter.getFetchLocation();
    }

    @Override
    public IFormDataOperation getFormDataOperation() {
        return mQuestionAnswerAdapter.getFormDataOperation();
    }

    @Override
    public IRuleDataOperation getRuleDataOperation() {
        return mQuestionAnswerAdapter.getRuleDataOperation();
    }

    @Override
    public IGroupDataOperation getGroupDataOperation() {
        // The group operation comes from the adapter's repeat-group getter.
        return mQuestionAnswerAdapter.getRepeatGroupDataOperation();
    }

    private boolean isShowUnAnsweredQuestions() {
        return mQuestionAnswerAdapter.isShowUnAnsweredQuestion();
    }

    @Override
    public Realm getRealm() {
        return mQuestionAnswerAdapter.getRealm();
    }

    @Override
    public void showGooglePlayServicesRequiredDialog(int title, int message) {
        // Title and message are resource ids. OK opens the Play Services page through
        // ActivityUtils and then dismisses the dialog, while Cancel only dismisses it.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ic_error_black));
        alertDialogBuilder.setMessage(mContext.getString(message));
        alertDialogBuilder.setPositiveButton(R.string.text_ok, (dialog, which) -> {
            mActivityUtils.navigateToGooglePlayServicesInPlayStore();
            dialog.dismiss();
        });
        alertDialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        alertDialogBuilder.show();
    }

    @Override
    public void setQuestion(Question question) {
        mQuestion = question;
    }

    @Override
    public void showFlaggedLabel(boolean isFlaggedLabel) {
        flaggedLabel.setVisibility(isFlaggedLabel ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getColumnNumber() {
        return 0;
    }

    @Override
    public boolean isFlagged() {
        return isFlagged;
    }

    @Override
    public void setFlagged(boolean isFlagged) {
        this.isFlagged = isFlagged;
    }

    @Override
    public void showQuestionHelpImageByUrl(final String url) {
        LogUtils.d(TAG, "*** FunctionName: showQuestionHelpImageByUrl() called with: url = ["
                + url + "]");
        // The view is made visible and the spinner shown before the load so that the user sees
        // progress; both callbacks hide the spinner again.
        questionHelpView.setVisibility(View.VISIBLE);
        showProgressBar();
        // fit() defers the load until the view has been measured, and centerInside scales the
        // image to fit within those bounds without cropping.
        Picasso.with(getContext())
                .load(url)
                .fit()
                .centerInside()
                .error(R.drawable.ic_error_black)
                .into(questionHelpView, new Callback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.d(TAG, "*** FunctionName: onSuccess() called");
                        hideProgressBar();
                        // Makes the view non-clickable, so a retry listener installed by an
                        // earlier failure no longer reacts to taps.
                        questionHelpView.setClickable(false);
                    }

                    @Override
                    public void onError() {
                        LogUtils.d(TAG, "*** FunctionName: onError() called");
                        hideProgressBar();
                        // Tapping the image retries the download
                        questionHelpView.setClickable(true);
                        // Each failure installs a fresh listener that calls this method again with
                        // the same URL, which shows the spinner and restarts the load.
                        questionHelpView.setOnClickListener(view -> showQuestionHelpImageByUrl(url));
                    }
                });
    }
}
