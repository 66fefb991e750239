/*
 * Clears duplicate active answers in a response so that one active answer is left per question, or
 * per question within each repeat instance. The one kept is the newest by lastModifiedOnDeviceAt.
 * sanitizeResponse loads the response's answers into a field, then runs sanitizeAnswers for every
 * form question. It then runs sanitizeAnswers for every repeat child question, once for each LABEL
 * answer of that question's group. sanitizeAnswers clears the older answers and adds to a count
 * and a set of question type codes kept in fields. Those are reported in one analytics event at
 * the end. The count and codes are never reset, so repeated calls on one instance keep adding to
 * them.
 */
package com.evrilix.collect.plus.validation;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.LogUtils;

import io.reactivex.Observable;
import io.realm.OrderedRealmCollectionSnapshot;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ResponseCleaner implements IResponseSanitizer {
    private static final String TAG = "ResponseCleaner";

    private IAnswerDataOperation answerDataOperation;
    private IFormDataOperation formDataOperation;
    /**
     * Set by sanitizeResponse; sanitizeAnswers queries it, so it must not run before that
     * assignment.
     */
    private RealmResults<Answer> answers;
    private int cleanedAnswersCount;
    private Set<String> questionTypeCodeList;

    public ResponseCleaner(Realm realm) {
        answerDataOperation = new AnswerDataOperation(realm);
        formDataOperation = new FormDataOperation(realm);
        cleanedAnswersCount = 0;
        questionTypeCodeList = new HashSet<>();
    }

    @Override
    public void sanitizeResponse(Form form, Response response) {
        // A null or invalid form or response logs a failure event and returns before anything is
        // cleared.
        if (form == null || !form.isValid()) {
            Answers.getInstance().logCustom(new CustomEvent("Response Cleaner Event")
                    .putCustomAttribute("success", "false")
                    .putCustomAttribute("error", "form is null or invalid"));
            return;
        }

        if (response == null || !response.isValid()) {
            Answers.getInstance().logCustom(new CustomEvent("Response Cleaner Event")
                    .putCustomAttribute("success", "false")
                    .putCustomAttribute("error", "response is null or invalid"));
            return;
        }

        answers = answerDataOperation.getAnswerByResponseId(response.getResponseId());

        // Process cleaning of all basic questions
        RealmResults<Question> allBasicQuestions = formDataOperation.getAllQuestions(form);
        // No group or label is passed, so only questionId and the active state filter the answers.
        for (Question question : allBasicQuestions) {
            sanitizeAnswers(question.getObjectId(), null, null);
        }

        // Process cleaning of all groupIds to find repeat child questions
        RealmResults<Question> allRepeatQuestions = formDataOperation.getAllRepeatChildQuestionsByFormId(form.getFormId());
        // Collects each repeat group id once; for example, children in groups g1, g1, g2 give [g1,
        // g2]. blockingGet completes synchronously here because the source is an in-memory
        // iterable.
        List<String> groupIds = Observable.fromIterable(allRepeatQuestions)
                .map(Question::getGroupId)
                .distinct()
                .toList()
                .blockingGet();

        for (String groupId : groupIds) {
            // Process for each group, find and clean all repeat questions
            RealmResults<Answer> answerLabels = answers
                    .where()
                    .equalTo("groupId", groupId)
                    .equalTo("questionTypeCode", "LABEL")
                    .findAll();

            // Get all repeat child questions of the repeat question in the same group
            RealmResults<Question> childQuestions = formDataOperation.getAllRepeatChildQuestionsByGroupId(groupId);

            // For example, 3 label answers and 4 child questions make 12 calls, each limited to
            // one instance of the group.
            for (Answer answer : answerLabels) {
                for (Question question : childQuestions) {
                    sanitizeAnswers(question.getObjectId(), question.getGroupId(), answer.getGroupLabelId());
                }
            }
        }

        // The success event is sent only when at least one answer was cleared.
        if(cleanedAnswersCount > 0){
            // Codes a and b give "[a, b, ]", with a trailing separator; HashSet order is
            // unspecified.
            StringBuilder stringBuilder = new StringBuilder("[");
            for(String code : questionTypeCodeList){
                stringBuilder.append(code).append(", ");
            }
            stringBuilder.append("]");

            Answers.getInstance().logCustom(new CustomEvent("Response Cleaner Event")
                    .putCustomAttribute("success", "true")
                    .putCustomAttribute("formId, formRevisionId", form.getFormId() + ", " + form.getRevisionId())
                    .putCustomAttribute("responseId", response.getResponseId())
                    .putCustomAttribute("cleanedAnswerCount", cleanedAnswersCount)
                    .putCustomAttribute("questionTypeCodes",stringBuilder.toString()));
        }
    }

    private void sanitizeAnswers(String questionId, String groupId, String groupLabelId) {
        // Queries only the already loaded answers of this response that are still active.
        RealmQuery<Answer> query =
                answers
                        .where()
                        .equalTo("questionId", questionId)
                        .equalTo("state", "active");

        // A null or empty group id or label id adds no filter.
        if ( groupId != null && !groupId.isEmpty()) {
            query.equalTo("groupId", groupId);
        }

        if ( groupLabelId != null && !groupLabelId.isEmpty()) {
            query.equalTo("groupLabelId", groupLabelId);
        }

        // Newest first, so index 0 is the answer that is kept.
        query.sort("lastModifiedOnDeviceAt", Sort.DESCENDING);

        RealmResults<Answer> ans = query.findAll();

        final int MIN_ANSWERS_REQUIRED = 1;
        final int TOTAL_ANSWERS_FOUND = ans.size();

        // The snapshot keeps its elements fixed even when clearing an answer changes what the live
        // query matches, so index i keeps pointing at the same answer.
        OrderedRealmCollectionSnapshot<Answer> answerSnapshot = ans.createSnapshot();

        LogUtils.d(TAG, "*** FunctionName: sanitizeAnswers() called with: questionId = ["
                + questionId + "], groupId = [" + groupId + "], groupLabelId = ["
                + groupLabelId + "], total answers found = " + TOTAL_ANSWERS_FOUND);

        // Zero or one matching answer leaves nothing to clear.
        if (TOTAL_ANSWERS_FOUND <= MIN_ANSWERS_REQUIRED) {
            return;
        }

        // Keep the most recently modified answer and clear the older ones
        for (int i = MIN_ANSWERS_REQUIRED; i < TOTAL_ANSWERS_FOUND; i++) {
            // A failure on one answer is logged and the loop goes on. Because clearAnswer runs
            // first, a throwing answer is neither counted nor has its code recorded.
            try {
                answerDataOperation.clearAnswer(answerSnapshot.get(i));
                questionTypeCodeList.add(answerSnapshot.get(i).getQuestionTypeCode());
                cleanedAnswersCount++;
            } catch (Exception e) {
                LogUtils.sendCrashlyticsLogError(e);
            }
        }
    }
}
