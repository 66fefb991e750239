/*
 * Renders one media question in the questionnaire list and hands its logic to a
 * MediaHolderPresenter, which the constructor creates with this holder as its view. Each bind
 * stores the question and its adapter position, lets the presenter pick which views to show from
 * the saved answer, then attaches the debounced row click again. The presenter calls back into the
 * show, hide and applyChanges methods, which switch between the prompt text view and an image
 * loaded with Picasso. Tapping the answer image opens it full screen, using the response, question
 * and group ids.
 */
package com.evrilix.collect.plus.questionnaire.holder.mediaHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;

import java.io.File;

public class MediaHolder extends QuestionHolder implements IMediaHolderView {

    /**
     * MediaHolder_ViewBinding assigns these three views and sets them to null on unbind, so they
     * can only be used while the holder is bound.
     */
    @BindView(R.id.question_holder_parent_layout) ViewGroup parentLayout;
    @BindView(R.id.textview_media_question_input) TextView questionInputTextView;
    @BindView(R.id.imageview_input_question_answer) ImageView answerImageView;
    public Context mContext;

    private IMediaHolderPresenter mMediaHolderPresenter;
    private Question mQuestion;
    /**
     * Adapter position from the last bind, returned by getCurrentPosition.
     */
    private int position;

    public MediaHolder(Context context, View itemView,
                       IAnswerDataOperation answerDataOperation,
                       String responseId,
                       boolean addOnViewState, QuestionAnswerAdapter parentAdapter) {
        super(context, itemView, responseId, parentAdapter, answerDataOperation, addOnViewState);
        mContext = context;
        // One presenter serves this holder for its whole life; binds reuse it rather than creating
        // a new one.
        mMediaHolderPresenter = new MediaHolderPresenter(this);
        setTypefaceMediaHolder();
    }

    public void bindMediaQuestionView(Question question, int position, boolean isFlagged) {
        setFlagged(isFlagged);
        mQuestion = question;
        this.position = position;
        mMediaHolderPresenter.bindQuestionDefaultView(question);
        // Runs on every bind, and each call replaces the listener from the previous bind, because
        // a view keeps only one click listener.
        setParentClickListener();
    }

    private void setParentClickListener() {
        // Passes 500 as the debounce interval; an accepted row click reaches the presenter with
        // onParentLayoutClick set to true.
        parentLayout.setOnClickListener(new DebouncedOnClickListener(500) {
            @Override
            public void onDebouncedClick(View v) {
                onParentLayoutClick();
            }
        });
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    private void onParentLayoutClick() {
        mMediaHolderPresenter.onAnswerButtonClick(true, mQuestion);
    }

    @Override
    public void showMediaActivity() {
    }

    /**
     * Needs mQuestion from an earlier bind; the image view itself is passed along with the ids to
     * the full-screen screen.
     */
    @OnClick(R.id.imageview_input_question_answer)
    void onImageViewClicked() {
        new ActivityUtils(mContext)
                .navigateToFullScreenImageActivity(getResponseId(),
                        mQuestion.getObjectId(), getGroupId(), getGroupLabelId(), answerImageView);
    }

    /**
     * Reached when there is no URL but a local file was resolved; a file that is not on disk falls
     * back to the prompt with no image. Both branches refresh the question number background.
     */
    @Override
    public void applyChangesIfAnswered(File file) {
        if (file.exists()) {
            hideQuestionTextView();
            setImageViewIfAnswered(file);
        } else {
            showQuestionTextView();
            hideImageView();
        }
        changeBackgroundOfQuestionNumberIfAnswered();
    }

    /**
     * Unlike the File variant this never changes the prompt text view; a null or empty path only
     * hides the image.
     */
    @Override
    public void applyChangesIfAnswered(String path) {
        if (!TextUtils.isEmpty(path)) {
            setImageViewIfAnswered(path);
        } else {
            hideImageView();
        }
        changeBackgroundOfQuestionNumberIfAnswered();
    }

    /**
     * If the remote load fails, the error drawable is shown instead; fit() sizes the request to
     * the view's bounds.
     */
    private void setImageViewIfAnswered(String url) {
        answerImageView.setVisibility(View.VISIBLE);
        Picasso.with(mContext).load(url).error(R.drawable.ic_error_black).fit().centerInside()
                .into(answerImageView);
    }

    /**
     * Only called after file.exists() returned true, and unlike the URL variant it sets no error
     * drawable.
     */
    private void setImageViewIfAnswered(File file) {
        answerImageView.setVisibility(View.VISIBLE);
        Picasso.with(mContext).load(file).fit().centerInside()
                .into(answerImageView);
    }


    @Override
    public void hideQuestionTextView() {
        questionInputTextView.setVisibility(View.GONE);
    }

    @Override
    public void showQuestionTextView() {
        questionInputTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setQuestionTextViewHint(int strResId) {
        questionInputTextView.setHint(strResId);
    }

    /**
     * Used when there is neither a URL nor a local file; the presenter's flag decides the
     * unanswered styling of the question number.
     */
    @Override
    public void applyChangesIfAnswerTextIsEmpty(boolean isNotAnswered) {
        showQuestionTextView();
        changeBackgroundOfQuestionNumberIfNotAnswered(isNotAnswered);
        hideImageView();
    }

    @Override
    public Question getCurrentQuestion() {
        return mQuestion;
    }

    @Override
    public void hideImageView() {
        answerImageView.setVisibility(View.GONE);
    }


    private void setTypefaceMediaHolder() {

    }
}
