/*
 * Declares three group-level operations: building a VisibilityStatus list from group label
 * questions under an Action and Rule, fetching ActionEvaluationResult records for a group in a
 * response, and removing label answers for a group label.
 */
package com.evrilix.collect.plus.data.dataOperation.interfaces;

import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.ActionEvaluationResult;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Rule;
import com.evrilix.collect.plus.data.model.VisibilityStatus;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

public interface IGroupDataOperation {

    RealmList<VisibilityStatus> updateGroupLabelsInActionEvaluationResult(List<Question> groupLabels, String groupId, Action action, Rule rule, String responseId, boolean isStatic, int version);

    RealmResults<ActionEvaluationResult> getActionsByGroupIdWhichAreTrue(String responseId, String groupId);

    void removeLabelAnswersIfInvalid(String responseId, String groupId, String groupLabelId);

}
