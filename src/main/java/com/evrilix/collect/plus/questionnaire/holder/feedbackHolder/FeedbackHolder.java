/*
 * Implements the list row for a rating question, shown as five smiley views; the tapped smiley is
 * saved as the only selected option. Binding resets all smileys and passes the question to the
 * presenter. The presenter labels the smileys from the active options, hides them when there are
 * none, and lights the stored choice again through activateSmileyIfAnswered. currentActiveSmiley
 * holds the display order of the lit smiley and is shared by that callback and the click path, so
 * a tap on another smiley dims the old one first. Every click must first pass the presenter's
 * editability check.
 */
package com.evrilix.collect.plus.questionnaire.holder.feedbackHolder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.ViewUtils;
import com.evrilix.collect.plus.util.view.SmileyView;

import io.reactivex.Observable;
import io.realm.RealmList;

import java.util.List;

public class FeedbackHolder extends QuestionHolder implements IFeedbackHolderView {
    private static final String TAG = FeedbackHolder.class.getSimpleName();
    /**
     * -1 means no smiley is lit; any other value is a display order used directly as an index into
     * smileyViews, so it must be 0 to 4.
     */
    private       int    currentActiveSmiley     = -1;
    private       int    mPosition;
    private final IFeedbackHolderPresenter mFeedbackHolderPresenter;
    private       Question                 mQuestion;
    @BindView(R.id.question_input_tv)
    TextView                   questionInputTextView;
    /**
     * The order of ids fixes the index: angry is 0, sad 1, neutral 2, happy 3 and cool 4.
     */
    @BindViews({R.id.smiley_angry_svg, R.id.smiley_sad_svg, R.id.smiley_neutral_svg, R.id.smiley_happy_svg, R.id.smiley_cool_svg})
    List<SmileyView>           smileyViews;
    private Context            mContext;

    public FeedbackHolder(Context context, View itemView, IAnswerDataOperation iAnswerDataOperation,
                          String groupLabelQuestionId, boolean isParentList,
                          QuestionAnswerAdapter questionAnswerAdapter) {
        super(context, itemView, groupLabelQuestionId, questionAnswerAdapter, iAnswerDataOperation,
                isParentList);
        mFeedbackHolderPresenter = new FeedbackHolderPresenter(this);
        mContext = context;
        setQuestionTextViewHint(R.string.numerical_question_hint);
    }

    private void setQuestionTextViewHint(int resource) {
        questionInputTextView.setHint(resource);
    }

    public void bindSubjectiveQuestionView(Question question, int position, boolean isHighlighted) {
        setFlagged(isHighlighted);
        mQuestion = question;
        mPosition = position;
        // Resetting before the presenter runs clears a smiley lit by an earlier bind; the
        // presenter lights it again only if the stored answer matches.
        resetSmileyViews();
        mFeedbackHolderPresenter.bindQuestionDefaultView(question);

    }

    private void resetSmileyViews() {
        currentActiveSmiley = -1;
        for (SmileyView smileyView : smileyViews) {
            smileyView.deactivateSmileyWithoutAnimation();
        }
    }

    @OnClick(R.id.question_holder_parent_layout)
    public void onSubjectiveButtonClick() {
        // An editable question passes with no further action; only the non-editable case gives
        // feedback.
        if (!mFeedbackHolderPresenter.checkEditable(mQuestion)) {
            getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
            return;
        }
    }

    @Override
    public int getCurrentPosition() {
        return mPosition;
    }

    /**
     * returns current bound question
     */
    @Override
    public Question getCurrentQuestion() {
        return mQuestion;
    }

    /**
     * This holder shows no error text; the call is accepted and ignored.
     */
    @Override
    public void showErrorMessage(int resource) {
    }

    @Override
    public void showToastMessage(int resource) {
        LogUtils.showCenteredToast(mContext, mContext.getString(resource));
    }

    @Override
    public void setTextToTextView(String text) {
        questionInputTextView.setText(text);
    }

    @Override
    public void applyChangesIfAnswered(String answerText) {
        setTextToTextView(answerText);
        changeBackgroundOfQuestionNumberIfAnswered();
    }

    /**
     * The answer label is cleared as well, so text from an earlier bind does not stay.
     */
    @Override
    public void applyChangesIfAnswerTextIsEmpty(boolean isAnswerRequiredChange) {
        changeBackgroundOfQuestionNumberIfNotAnswered(isAnswerRequiredChange);
        clearAnswerTextView();
    }

    private void clearAnswerTextView() {
        questionInputTextView.setText("");
    }


    @Override
    public void setOptionsTextToSmileyIcons(RealmList<MultipleChoiceOptionCode> multipleChoiceOptionCodes, String iconType) {
        // Each option's display order picks the smiley it decorates, so an option with display
        // order 2 goes to the neutral smiley. A null label becomes "", and a display order outside
        // 0 to 4 makes get throw.
        Observable.fromIterable(multipleChoiceOptionCodes)
                .subscribe(multipleChoiceOptionCode -> smileyViews.get(multipleChoiceOptionCode.getDisplayOrder())
                        .setImageAndLabelByDisplayOrder(multipleChoiceOptionCode.getDisplayOrder(),
                                multipleChoiceOptionCode.getLabel() != null? multipleChoiceOptionCode.getLabel():
                                "", multipleChoiceOptionCode.getId(), iconType));
    }

    @Override
    public void activateSmileyIfAnswered(int displayOrder) {
        // Lights the smiley without animation because it shows a stored answer, not a tap.
        currentActiveSmiley = displayOrder;
        smileyViews.get(currentActiveSmiley).activateSmileyWithoutAnimation();
    }

    @Override
    public void hideSmileyViews() {
        ButterKnife.apply(smileyViews, ViewUtils.VIEW_VISIBILITY, View.GONE);
    }

    private void findAndSaveAnswerEntity(String optionId) {
        LogUtils.d(TAG, "*** FunctionName: findAndSaveAnswerEntity: optionId : " + optionId);
        // Looks up the active option whose id equals the smiley's tag and passes it to the
        // presenter, which removes every other selected option from the answer.
        MultipleChoiceOptionCode optionCode = mQuestion.getChoiceOptions()
                .where()
                        .equalTo("isActive", true)
                        .equalTo("id", optionId)
                        .findFirst();
        mFeedbackHolderPresenter.addOptionCodeAndRemoveOther(mQuestion, optionCode, optionCode.getLabel());
    }

    private void updateSmileyView(SmileyView smileyView) {

        // No smiley lit: light the tapped one, save and record it. Another smiley lit: dim it,
        // light the tapped one, record it and save. The lit smiley tapped again: nothing happens,
        // so it neither deselects nor saves again. Example: with sad (1) lit, tapping happy dims
        // index 1, lights 3, sets currentActiveSmiley to 3 and saves happy's option.
        if ((currentActiveSmiley) == -1) {
            smileyView.activateSmiley();
            findAndSaveAnswerEntity((String) smileyView.getTag());
            currentActiveSmiley = smileyView.getDisplayOrder();
        } else if (currentActiveSmiley != smileyView.getDisplayOrder()) {
            smileyViews.get(currentActiveSmiley).deactivateSmiley();
            smileyView.activateSmiley();
            currentActiveSmiley = smileyView.getDisplayOrder();
            findAndSaveAnswerEntity((String) smileyView.getTag());
        }

    }

    @OnClick({R.id.smiley_angry_svg, R.id.smiley_sad_svg, R.id.smiley_neutral_svg, R.id.smiley_happy_svg, R.id.smiley_cool_svg})
    void onSmileyClick(SmileyView smileyView) {
        // A non-editable question shows a snackbar and leaves the smileys and the answer
        // unchanged.
        if (!mFeedbackHolderPresenter.checkEditable(mQuestion)) {
            getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
            return;
        }
        updateSmileyView(smileyView);
    }

    /**
     * The holder reads options only through setOptionsTextToSmileyIcons, so this call is ignored.
     */
    @Override
    public void setmMultipleChoiceOptionCodes(RealmList<MultipleChoiceOptionCode> optionCodes) {
        // Not required in this Holder
    }
}
