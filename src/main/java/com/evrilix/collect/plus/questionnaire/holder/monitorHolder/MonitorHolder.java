/*
 * Displays a monitor-type question in the questionnaire list and lets the user open a separate
 * screen to pick its answer. Binding sets the row's flag, position and question, writes a hint
 * built from the monitor keyword, then hands the question to the presenter for default rendering.
 * A tap on the parent layout first asks the presenter whether the question is editable. If it is,
 * the presenter calls back showMonitorActivity, which records the question on the adapter and
 * navigates with the response, group, session and organization identifiers.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.DateHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;

public class MonitorHolder extends DateHolder implements IMonitorHolderView
{
    @BindView(R.id.question_holder_parent_layout) LinearLayout subjectiveParentLayout;

    private Context                 mContext;
    private IMonitorHolderPresenter mMonitorHolderPresenter;
    private ActivityUtils           mActivityUtils;
    private QuestionAnswerAdapter   mQuestionAnswerAdapter;
    private IQuestionAnswerView     mQuestionAnswerView;

    /**
     * Creates the holder, passes the context and view to the super class and sets up the click handling.
     *
     * @param context context used for strings and navigation.
     */
    public MonitorHolder(Context context, View view, IAnswerDataOperation answerDataOperation, String sessionId, QuestionAnswerAdapter mQuestionAnswerAdapter, IQuestionAnswerView view1, boolean isparent)
    {
        super(context, view, answerDataOperation, sessionId, mQuestionAnswerAdapter, isparent);
        mContext = context;
        // The presenter keeps this holder as its view, so an answer click routes back into
        // showMonitorActivity.
        mMonitorHolderPresenter = new MonitorHolderPresenter(this);
        mActivityUtils = new ActivityUtils(mContext);
        this.mQuestionAnswerAdapter = mQuestionAnswerAdapter;
        this.mQuestionAnswerView = view1;
        // Relies on subjectiveParentLayout already being bound when this runs. The listener is
        // attached once per holder and reads mQuestion at click time, so a recycled row acts on
        // whichever question was bound last.
        onParentLayoutClick();
    }

    public void bindMonitorQuestionView(Question question, int position, boolean isResponseEdited)
    {
        setFlagged(isResponseEdited);
        this.position = position;
        // mQuestion must be set before the hint and presenter calls below, since both read it.
        mQuestion = question;

        setHintForMonitor();

        mMonitorHolderPresenter.bindQuestionDefaultView(mQuestion);
    }

    /**
     * This is the function to check the click on any answer filed and initiating the activity to edit it.
     */
    private void onParentLayoutClick()
    {
        // Wraps the handler in DebouncedOnClickListener with 500L as its interval argument, and
        // the work happens in onDebouncedClick rather than onClick.
        subjectiveParentLayout.setOnClickListener(new DebouncedOnClickListener(500L)
        {
            @Override
            public void onDebouncedClick(View v)
            {
                if(mMonitorHolderPresenter.checkEditable(mQuestion)) mMonitorHolderPresenter.onAnswerButtonClicked(true, mQuestion);
                else getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
            }
        });
    }

    /**
     * This method sets the hint for the MONITOR question if no answer value is present.
     */
    private void setHintForMonitor()
    {
        // A non-empty keyword, e.g. Farmer, gives the select string plus " Farmer". A null
        // monitor, null keyword or empty keyword falls back to the select_entity string.
        if (mQuestion.getMonitor() != null && mQuestion.getMonitor().getKeyword() != null &&
                !mQuestion.getMonitor().getKeyword().isEmpty())
            setQuestionTextViewHint(mContext.getString(R.string.select).concat(" " + mQuestion.getMonitor().getKeyword()));
        else setQuestionTextViewHint(R.string.select_entity);
    }

    @Override
    public void showMonitorActivity()
    {
        // Records the question on the adapter before starting the monitor screen.
        mQuestionAnswerAdapter.setCurrentQuestion(mQuestion);
        mActivityUtils.navigateToMonitorActivity(getResponseId(), mQuestion.getObjectId(), getGroupId(), getGroupLabelId(),
                getGroupLabelQuestionId(), mQuestion.getQuestionType().getCode(), getSessionId(),
                getResponseVersionNumber(), isParentList(), mQuestionAnswerView.getOrganizationId());
    }
}
