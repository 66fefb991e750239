/*
 * Shows one monitored Response as a card and turns a tap on the card into a MonitoringAnswer. The
 * adapter first calls createView, which stores the Response and lets EntityHolderPresenter build
 * the card text and last-updated time through the IEntityHolderView methods. It then calls
 * updateView for the checked look and checkAlreadySelectedAnswerOfAnotherResponse for the
 * already-used marker. The data operations, question and display values arrive once through the
 * constructor and are kept across rebinds; only the Response changes per bind.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorEntityHolder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.MonitorValue;
import com.evrilix.collect.plus.data.model.MonitoringAnswer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmList;

public class EntityHolder extends RecyclerView.ViewHolder implements IEntityHolderView
{
    /**
     * Filled by ButterKnife.bind in the constructor, and each id is required in the item layout.
     */
    @BindView(R.id.parent_layout) CardView parentLayout;
    @BindView(R.id.monitor_entity_textView) TextView monitorEntityTextView;
    @BindView(R.id.monitor_entity_last_updated_textView) TextView lastUpdatedTextView;
    @BindView(R.id.check_mark_imageView) ImageView checkMarkView;
    @BindView(R.id.already_used_check_label) TextView alreadyUsedCheckLabel;
    @BindView(R.id.already_used_check_view) ImageView alreadyUsedCheckView;
    @BindView(R.id.divider) View dividerView;

    /**
     * Created per holder with this holder as its view, so presenter calls read this holder's
     * fields.
     */
    private IEntityHolderPresenter mEntityHolderPresenter;
    /**
     * Replaced by createView on every bind; the click handler and the already-used check both read
     * it.
     */
    private Response mResponseEntity;
    private Question currentQuestion;
    private IFormDataOperation formDataOperation;
    private IAnswerDataOperation answerDao;
    private RealmList<MonitorValue> displayValues;
    private IListener<MonitoringAnswer> mEntityIListener;

    public EntityHolder(View view,Question question, RealmList<MonitorValue> values,IFormDataOperation formDataOperation, IAnswerDataOperation answerDataOperation, IListener<MonitoringAnswer> entityIListener)
    {
        super(view);
        ButterKnife.bind(this, view);
        currentQuestion = question;
        this.formDataOperation = formDataOperation;
        this.answerDao = answerDataOperation;
        this.displayValues =  values;
        mEntityHolderPresenter = new EntityHolderPresenter(this);
        this.mEntityIListener = entityIListener;
    }


    public void createView(Response responseEntity, int position)
    {
        mResponseEntity = responseEntity;
        mEntityHolderPresenter.createEntityItemView(responseEntity);
    }

    /**
     * The presenter decides whether this row's Response is taken by a response other than
     * monitorResponseId. The divider, marker icon and label are shown or hidden together. The
     * label text is set in both cases, with the keyword inserted into the message string.
     */
    public void checkAlreadySelectedAnswerOfAnotherResponse(String monitorResponseId, String monitoringKeyword)
    {
        boolean isAlreadySelected = mEntityHolderPresenter.isAlreadySelected(monitorResponseId,mResponseEntity);
        dividerView.setVisibility(isAlreadySelected ? View.VISIBLE : View.GONE);
        alreadyUsedCheckView.setVisibility(isAlreadySelected ? View.VISIBLE : View.GONE);
        alreadyUsedCheckLabel.setVisibility(isAlreadySelected ? View.VISIBLE : View.GONE);
        Context context = alreadyUsedCheckLabel.getContext();
        alreadyUsedCheckLabel.setText(context.getString(R.string.already_used_check_label_message,monitoringKeyword));
    }

    /**
     * A checked card gets the translucent dark green background and the check mark. Any other card
     * gets the normal survey card colour, and the mark is hidden.
     */
    public void updateView(boolean isChecked)
    {
        Context context = parentLayout.getContext();
        parentLayout.setCardBackgroundColor(isChecked ? ContextCompat.getColor(context, R.color.green_dark_translucent) : ContextCompat.getColor(context, R.color.survey_card_background));
        checkMarkView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public IFormDataOperation getFormDataOperation()
    {
        return formDataOperation;
    }

    @Override
    public IAnswerDataOperation getAnswerDataOperation()
    {
        return answerDao;
    }

    @Override
    public Question getQuestion()
    {
        return currentQuestion;
    }

    @Override
    public void showDisplayValues(String displayText)
    {
        monitorEntityTextView.setText(displayText);
    }

    /**
     * Makes the view visible on every call, even when lastUpdated is an empty string.
     */
    @Override
    public void setLastUpdatedTimeForEntity(String lastUpdated)
    {
        lastUpdatedTextView.setVisibility(View.VISIBLE);
        lastUpdatedTextView.setText(lastUpdated);
    }

    @Override
    public RealmList<MonitorValue> getDisplayQuestionIds()
    {
        return displayValues;
    }

    /**
     * Builds the answer from the bound Response's ids and the text currently shown on the card. If
     * MonitoringAnswer reports itself empty, the tap is dropped and the listener is not called.
     */
    @OnClick(R.id.entity_parent_layout)
    public void onEntityItemClicked()
    {
        MonitoringAnswer monitoringAnswer = new MonitoringAnswer();
        monitoringAnswer.setMonitorResponseId(mResponseEntity.getResponseId());
        monitoringAnswer.setMonitorObjectId(mResponseEntity.getObjectId());
        monitoringAnswer.setMonitorText(!monitorEntityTextView.getText().toString().isEmpty() ? monitorEntityTextView.getText().toString() : "");
        if(monitoringAnswer.isEmpty())
            return;
        mEntityIListener.onSuccess(monitoringAnswer);
    }
}
