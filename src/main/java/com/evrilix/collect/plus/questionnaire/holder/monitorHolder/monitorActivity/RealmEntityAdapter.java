/*
 * Feeds a RecyclerView from a Realm collection of Response rows, with one EntityHolder per row
 * inflated from monitor_entity_item. Each dependency a holder needs is read from the IMonitorView
 * when the holder is created: the current question, the display monitor values and the form and
 * answer data operations. Those values stay with the holder for its lifetime. Binding a row runs
 * three holder steps in order: it fills the card text, marks the card checked if it is the stored
 * monitor answer, and flags it if another response already uses it. Taps on a row reach the caller
 * through the listener passed in.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.MonitorValue;
import com.evrilix.collect.plus.data.model.MonitoringAnswer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorEntityHolder.EntityHolder;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;
import io.realm.RealmRecyclerViewAdapter;

public class RealmEntityAdapter extends RealmRecyclerViewAdapter<Response, EntityHolder>
{
    /**
     * Receives the MonitoringAnswer a row builds when tapped; it is handed unchanged to every
     * holder.
     */
    private IListener<MonitoringAnswer> mEntityIListener;
    private IMonitorView monitorView;

    /**
     * With autoUpdate true, the Realm base adapter refreshes rows as the collection changes.
     * Stable ids must be enabled before the adapter gets observers, which is why this is done in
     * the constructor.
     */
    RealmEntityAdapter(OrderedRealmCollection<Response> data, boolean autoUpdate, IMonitorView monitorView, IListener<MonitoringAnswer> entityIListener)
    {
        super(data, autoUpdate);
        mEntityIListener = entityIListener;
        this.monitorView = monitorView;
        setHasStableIds(true);
    }

    @Override
    public EntityHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.monitor_entity_item, parent, false);
        return new EntityHolder(itemView, getCurrentQuestion(), getDisplayQuestionIds(), getFormDataOperation(), getAnswerDataOperation(), mEntityIListener);
    }

    @Override
    public void onBindViewHolder(EntityHolder holder, int position)
    {
        // createView must run first because it stores the Response on the holder, and the
        // already-selected check below reads that Response.
        holder.createView(getItem(position), position);
        holder.updateView(isItemAnswer(getItem(position)));
        holder.checkAlreadySelectedAnswerOfAnotherResponse(monitorView.getmResponseId(), monitorView.getMonitorKeyword());
    }

    /**
     * Returns true only when the answer stored for the current response, question, group and group
     * label exists and is active, and its monitor response id and monitor object id both match
     * this row's Response, ignoring case. A missing answer or a null id gives false.
     */
    private boolean isItemAnswer(Response monitorResponse)
    {
        Answer monitorAnswer = getAnswerDataOperation().getAnswerByQuery(monitorView.getmResponseId(), monitorView.getmQuestionId(),  monitorView.getmGroupId(),monitorView.getmGroupLabelId());
        return  monitorAnswer != null && monitorAnswer.getState().equalsIgnoreCase("active") && monitorAnswer.getMonitorResponseId() != null && monitorAnswer.getMonitorResponseId().equalsIgnoreCase(monitorResponse.getResponseId()) && monitorAnswer.getMonitorObjectId() != null && monitorAnswer.getMonitorObjectId().equalsIgnoreCase(monitorResponse.getObjectId());
    }

    @Override
    public long getItemId(int position)
    {
        return getItem(position).getResponseId().hashCode();
    }

    public IFormDataOperation getFormDataOperation()
    {
        return monitorView.getFormDataOperation();
    }

    public IAnswerDataOperation getAnswerDataOperation()
    {
        return monitorView.getAnswerDataOperation();
    }

    public Question getCurrentQuestion()
    {
        return monitorView.getQuestion();
    }

    private RealmList<MonitorValue> getDisplayQuestionIds()
    {
        return monitorView.getDisplayMonitorValues();
    }
}
