/*
 * Builds what one entity card shows. It reads its inputs from the IEntityHolderView it was created
 * with and writes the results back to it. The card text pairs each display label with the matching
 * answer text. The already-used check is passed on to the answer data operation.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorEntityHolder;

import android.text.TextUtils;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.MonitorValue;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.TimeUtils;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.Map;

class EntityHolderPresenter implements IEntityHolderPresenter
{
    private IEntityHolderView mEntityHolderView;

    EntityHolderPresenter(IEntityHolderView entityHolderView)
    {
        this.mEntityHolderView = entityHolderView;
    }

    public void createEntityItemView(Response responseEntity)
    {
        StringBuilder stringBuilder = new StringBuilder();
        // Maps question id to display label; when two monitor values share a question id, the
        // later label wins.
        Map<String,String> questionIdMap = new HashMap<>();
        for(MonitorValue monitorValue : mEntityHolderView.getDisplayQuestionIds())
            questionIdMap.put(monitorValue.getQuestionId(),monitorValue.getLabel());
        RealmList<Answer> answers = responseEntity.getAnswers();
        int answersListSize = answers.size();
        // Answers are walked in stored order, and a line is written only for an answer with a
        // question id, non-empty text and a non-empty label. Example: display values q1→Name and
        // q2→Age, with answers q1 "Ann", q3 "x" and q2 "", give the single line "Name : Ann".
        for(int answerCount=0; answerCount < answersListSize; answerCount++)
        {
            Answer answerEntity = answers.get(answerCount);
            if (answerEntity == null || TextUtils.isEmpty(answerEntity.getQuestionId()) || TextUtils.isEmpty(answerEntity.getText()))
                continue;
            // Append questionEntity label to stringBuilder if found.
            String label = questionIdMap.get(answerEntity.getQuestionId());
            if(TextUtils.isEmpty(label))
                continue;
            // Lines are separated by a newline, with none before the first line.
            if (stringBuilder.length() != 0)
                stringBuilder.append("\n");
            stringBuilder.append(label);
            stringBuilder.append(" : ");
            // Append the answer text.
            stringBuilder.append(answerEntity.getText());
        }
        mEntityHolderView.showDisplayValues(stringBuilder.toString());
        // With no updatedAt, the last-updated view is cleared.
        if(responseEntity.getUpdatedAt() != null)
            mEntityHolderView.setLastUpdatedTimeForEntity(TimeUtils.showDateFormatForMonitor(responseEntity.getUpdatedAt()));
        else
            mEntityHolderView.setLastUpdatedTimeForEntity("");
    }

    /**
     * Passes the current response id, together with this row's object id and response id, to the
     * answer data operation; the result controls the already-used marker.
     */
    public boolean isAlreadySelected(String monitorResponseId, Response monitorResponse)
    {
        return mEntityHolderView.getAnswerDataOperation().isMonitorEntityPartOfAnotherResponse(monitorResponseId, monitorResponse.getObjectId(), monitorResponse.getResponseId());
    }
}
