/*
 * Keeps the repeat-style labels of a questionnaire group in step with a rule's action. It reads
 * the rule's first criteria and the saved answer to that criteria's first operand. It then hides
 * the labels that no longer apply and creates or shows the ones that do. Each label change is
 * stored as an ActionEvaluationResult keyed by action, response, group and group label. That
 * result is merged with the other results for the same question and with any show rule on the
 * group, then written as a persisted visibility status and also added as an unmanaged
 * VisibilityStatus to a shared list. Hidden labels lose their answers and child results and get an
 * inactive LABEL answer recorded.
 */
package com.evrilix.collect.plus.data.dataOperation;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IGroupDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.ActionEvaluationResult;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Criteria;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Operand;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Rule;
import com.evrilix.collect.plus.data.model.Settings;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

public class GroupDataOperation implements IGroupDataOperation {

  public static final String TAG = GroupDataOperation.class.getSimpleName();

  private Realm realm;

  private IRuleDataOperation mRuleDataOperation;

  private IFormDataOperation mFormDataOperation;

  private IAnswerDataOperation mAnswerDataOperation;

  /**
   * Gathers an unmanaged VisibilityStatus for every visibility change this instance makes, and is
   * what updateGroupLabelsInActionEvaluationResult returns. Nothing in this class clears it, so
   * statuses from earlier calls on the same instance remain in it.
   */
  private RealmList<VisibilityStatus> visibilityStatusList;

  /**
   * All three helpers and this class share the one Realm passed in, so each sees the others'
   * committed writes and all of them are bound to the thread that owns that Realm.
   */
  public GroupDataOperation(Realm realm) {
    this.realm = realm;
    mFormDataOperation = new FormDataOperation(realm);
    mRuleDataOperation = new RuleDataOperation(realm);
    mAnswerDataOperation = new AnswerDataOperation(realm);
    visibilityStatusList = new RealmList<>();
  }

  /**
   * Only the first criteria of the rule and its first operand are read; the operand's source id
   * names the question whose saved answer drives the labels. When actionResult is true, the
   * criteria operator picks one of three handlers, and any other operator leaves the labels
   * untouched. When it is false, every dynamic label of the target group found in questionList is
   * hidden and all answers in that group are removed. Nothing happens when the rule has no
   * criteria or the criteria has no operands.
   */
  public RealmList<VisibilityStatus> updateGroupLabelsInActionEvaluationResult(List<Question> questionList, String responseId,
                                                                               Action action, Rule rule, String submissionId,
                                                                               boolean actionResult, int responseVersionNumber) {
    String ruleType;
    RealmResults<Criteria> criteriaList = mRuleDataOperation.getCriteriaByRuleId(rule.getObjectId());

    if (criteriaList.size() > 0 && criteriaList.get(0) != null) {
      Criteria criteria = criteriaList.get(0);
      ruleType = criteria.getOperator();
      if (criteria.getOperands() != null && criteria.getOperands().size() > 0) {
        String operandSourceId = criteria.getOperands().get(0).getSourceId();
        Answer savedAnswer = mAnswerDataOperation.getAnswerByQuery(responseId, operandSourceId, "", "");

        LogUtils.d(TAG, "*** FunctionName: updateGroupLabelsInActionEvaluationResult() : eventSetResult : " + actionResult);
        LogUtils.d(TAG, "*** FunctionName: updateGroupLabelsInActionEvaluationResult() : ruleType : " + ruleType);

        if (actionResult) {
          // case when action result -> TRUE
          switch (ruleType) {

            case "selected":
              // The action's target id is the group whose labels are rebuilt from the selected
              // options of the saved answer.
              removeAnswerForUnusedSelectedMCQGroupChild(questionList, savedAnswer, action.getTargetId(), responseId,
                  action, submissionId, responseVersionNumber);
              break;

            case "notSelected":
              // The operand source id is passed as well so the handler can read the full option
              // list of the parent multiple-choice question, not only the options in the answer.
              removeAnswerForUnusedUnselectedMCQGroupChild(questionList, savedAnswer, operandSourceId, action.getTargetId(), responseId,
                  action, submissionId, responseVersionNumber);
              break;

            case "numerical":
              removeAnswersForUnusedNumericalGroupLabel(questionList, savedAnswer, action.getTargetId(), responseId,
                  action, submissionId, responseVersionNumber);
              break;
          }
        } else {
          // case when action result -> FALSE
          List<Question> visibleQuestionList =
              Observable.fromIterable(questionList).filter(
                  question -> question != null && question.getGroupId() != null && question.getGroupId()
                      .equals(action.getTargetId()) && question.isDynamicLabel()).toList().blockingGet();
          // Answers are removed for the whole group in one call, before any label is hidden.
          mAnswerDataOperation.removeAnswers(mAnswerDataOperation.getAnswersByGroupId(responseId, action.getTargetId()));

          for (Question question : visibleQuestionList) {
            // The zeros fill order and sub-order of the returned statuses, and the status has no
            // question object because these labels already exist.
            updateOrCreateActionEvaluationResultAndVisibilityResult(
                action, responseId, question.getObjectId(), question.getGroupId(), question.getGroupLabelId(), false, responseVersionNumber,
                question, 0, 0);
          }
        }
      }
    }

    return visibilityStatusList;
  }

  /**
   * Worked example: a numeric answer of 2 with four true results in the group. Labels "3" and "4"
   * are looked up and their results set false. Then every dynamic label in questionList with a
   * numeric id above 2 is hidden, its answers and child results are removed and an inactive LABEL
   * answer is saved. Finally labels "1" and "2" are created or shown.
   */
  private void removeAnswersForUnusedNumericalGroupLabel(List<Question> questionList, Answer answer, String groupId, String responseId, Action action, String submissionId, int responseVersionNumber) {
    // intValue truncates a fractional answer, so 2.9 gives 2; zero or a negative number leaves no
    // label visible after the final step.
    int maxVisibleGroupLabelId = answer.getNumber().intValue();
    LogUtils.d(TAG, "*** FunctionName:  removeAnswersForUnusedNumericalGroupLabel(): numerical answer : " + maxVisibleGroupLabelId);

    // The loop below uses the count of true results in the group as the highest label id to check.
    int actionEvaluationResultSize = getActionsByGroupIdWhichAreTrue(groupId, responseId).size();
    LogUtils.d(TAG, "*** FunctionName:  removeAnswersForUnusedNumericalGroupLabel(): actionEvaluationResultSize : " + actionEvaluationResultSize);

    if (maxVisibleGroupLabelId < actionEvaluationResultSize) {
      // Starts one past the answer so the label whose id equals the answer stays visible.
      for (int index = maxVisibleGroupLabelId + 1; index <= actionEvaluationResultSize; index++) {
        Question groupLabelQuestion = mFormDataOperation.getGroupLabelQuestion(String.valueOf(index), groupId);
        // A label id with no stored question is skipped here, but it may still be handled in the
        // loop over questionList below.
        if (groupLabelQuestion != null) {
          // getActionEvaluationResult may return null, and the update helper then does nothing for
          // that label.
          updateActionEvaluationResultAndVisibilityResult(getActionEvaluationResult(action.getObjectId(), responseId, groupLabelQuestion.getGroupId(),
              groupLabelQuestion.getGroupLabelId()), false, responseVersionNumber);
        }
      }
    }

    // Same filter as in the false branch of the public method: dynamic labels of this group taken
    // from questionList.
    List<Question> visibleQuestionList = Observable.fromIterable(questionList).filter(question -> question != null && question.getGroupId() != null && question.getGroupId()
        .equals(groupId) && question.isDynamicLabel()).toList().blockingGet();
    int visibleGroupLabelSize = visibleQuestionList.size();

    LogUtils.d(TAG, "*** FunctionName: removeAnswersForUnusedNumericalGroupLabel: Visible group label size : " + visibleGroupLabelSize);

    for (Question visibleQuestion : visibleQuestionList) {
      if (visibleQuestion != null) {
        try {
          // parseInt throws on a non-numeric label id; the catch below logs it and moves on, so
          // one bad id does not stop the other labels.
          int groupLabelId = Integer.parseInt(visibleQuestion.getGroupLabelId());
          LogUtils.d(TAG, "*** FunctionName: removeAnswersForUnusedNumericalGroupLabel: Group label id: " + groupLabelId);
          if (groupLabelId > maxVisibleGroupLabelId) {
            // Re-fetches the stored label by id and group, so a label that is present only in
            // questionList and not stored is not hidden here.
            Question visibleGroupLabelQuestion = mFormDataOperation.getGroupLabelQuestion(visibleQuestion.getGroupLabelId(), groupId);
            LogUtils.d(TAG, "*** FunctionName: removeAnswersForUnusedNumericalGroupLabel: Group label to be removed: " + visibleGroupLabelQuestion);
            if (visibleGroupLabelQuestion != null) {
              updateActionEvaluationResultAndVisibilityResult(
                  getActionEvaluationResult(action.getObjectId(), responseId, visibleGroupLabelQuestion.getGroupId(),
                      visibleGroupLabelQuestion.getGroupLabelId()), false, responseVersionNumber);
              mAnswerDataOperation.removeAnswers(mAnswerDataOperation.getAnswersByGroupLabelId(responseId, groupId,
                  visibleGroupLabelQuestion.getGroupLabelId()));
              // Child question visibility and results under the label are dropped too, so they do
              // not carry over if the label is shown again.
              mRuleDataOperation.removeVisibilityAndActionResultsForRepeatChildQuestions(responseId, groupId, visibleQuestion.getGroupLabelId());
              // Records the label itself as an answer in state "inactive"; answerSaveListener only
              // logs the outcome of that save.
              mAnswerDataOperation.updateOrCreateAnswerEntity(responseId, visibleGroupLabelQuestion.getObjectId(), "LABEL", "inactive",
                  visibleGroupLabelQuestion.getObjectId(), visibleGroupLabelQuestion.getGroupId(), visibleGroupLabelQuestion.getGroupLabelId(),
                  submissionId, responseVersionNumber, true, null, null, null, null, null, null, 0, null, null, null, null, true, answerSaveListener());
            }
          }
        } catch (Exception exception) {
          LogUtils.e(TAG, "*** FunctionName: removeAnswersForUnusedNumericalGroupLabel: ", exception);
        }
      }
    }

    // Runs last, so labels up to the answer are created or shown only after the surplus ones have
    // been hidden.
    getOrCreateGroupChildQuestionsForNumerical(answer, groupId, action, responseId, responseVersionNumber);
  }

  /**
   * Selected case: a label stays only when its group label id matches an option id in the saved
   * answer. Example: options A, B and C with A and C selected. A shown label "B" is hidden and its
   * answers are cleared, then labels A and C are created or shown.
   */
  private void removeAnswerForUnusedSelectedMCQGroupChild(List<Question> questionList, Answer answer, String groupId, String responseId,
                                                          Action action, String submissionId,
                                                          int responseVersionNumber) {
    RealmList<MultipleChoiceOptionCode> optionsForAnswer = answer.getOptions();
    // This first pass walks the stored true results of the group, which can include labels absent
    // from questionList.
    RealmResults<ActionEvaluationResult> actionEvaluationResultList = getActionsByGroupIdWhichAreTrue(groupId, responseId);
    int actionEvaluationResultSize = actionEvaluationResultList.size();

    LogUtils.d(TAG, "*** FunctionName: removeAnswerForUnusedSelectedMCQGroupChild: Action result size: " + actionEvaluationResultSize);
    for (ActionEvaluationResult actionEvaluationResult : actionEvaluationResultList) {
      Question visibleQuestion = mFormDataOperation.getQuestionById(actionEvaluationResult.getTargetId());

      if (visibleQuestion != null) {
        LogUtils.d(TAG, "*** FunctionName: removeAnswerForUnusedSelectedMCQGroupChild: " +
            "Question type : " + QuestionnaireUtils.getQuestionType(visibleQuestion));
        // Only results whose target question has type code 26 are checked in this pass.
        if (QuestionnaireUtils.getQuestionType(visibleQuestion) == 26) {
          // Matching is by option id against the label's group label id.
          MultipleChoiceOptionCode multipleChoiceOptionCode =
              optionsForAnswer.where().equalTo("id", visibleQuestion.getGroupLabelId()).findFirst();
          if (multipleChoiceOptionCode == null) {
            LogUtils.d(TAG, "*** FunctionName: removeAnswerForUnusedSelectedMCQGroupChild: Option code set to null");
            // Only the result and the visibility change here; answers are cleared in the second
            // pass over questionList.
            updateActionEvaluationResultAndVisibilityResult(actionEvaluationResult, false, responseVersionNumber);
          }
        }
      }
    }

    // The second pass covers labels present in questionList, including those that currently have
    // no true result.
    List<Question> visibleQuestionList =
        Observable.fromIterable(questionList).filter(question -> question != null && question.getGroupId() != null && question.getGroupId()
            .equals(groupId) && question.isDynamicLabel()).toList().blockingGet();
    LogUtils.d(TAG, "*** FunctionName: removeAnswerForUnusedSelectedMCQGroupChild : group labels size : " + visibleQuestionList.size());
    for (Question visibleQuestion : visibleQuestionList) {
      MultipleChoiceOptionCode multipleChoiceOptionCode =
          optionsForAnswer.where().equalTo("id", visibleQuestion.getGroupLabelId()).findFirst();
      if (multipleChoiceOptionCode == null) {
        updateOrCreateActionEvaluationResultAndVisibilityResult(
            action, responseId, visibleQuestion.getObjectId(), groupId, visibleQuestion.getGroupLabelId(), false, responseVersionNumber,
            visibleQuestion, 0, 0);
        mAnswerDataOperation.removeAnswers(mAnswerDataOperation.getAnswersByGroupLabelId(responseId, groupId,
            visibleQuestion.getGroupLabelId()));
        mRuleDataOperation.removeVisibilityAndActionResultsForRepeatChildQuestions(responseId, groupId,
            visibleQuestion.getGroupLabelId());
        mAnswerDataOperation.updateOrCreateAnswerEntity(responseId, visibleQuestion.getObjectId(), "LABEL", "inactive",
            visibleQuestion.getObjectId(), visibleQuestion.getGroupId(), visibleQuestion.getGroupLabelId(), submissionId, responseVersionNumber,
            true, null, null, null, null, null, null, 0, null, null, null, null, true, answerSaveListener());
      }
    }

    // Creates or shows one label for each qualifying selected option once the stale labels are
    // gone.
    getOrCreateGroupChildQuestionsForMCQSelected(answer, groupId, action, responseId, responseVersionNumber);
  }

  /**
   * Not-selected case, the inverse of the selected case: labels stand for active options of the
   * parent question that are absent from the answer. Example: active options A, B and C, with B
   * now selected. Label B is hidden and its answers are cleared, then labels A and C are created
   * or shown.
   */
  private void removeAnswerForUnusedUnselectedMCQGroupChild(List<Question> questionList,
                                                            Answer answer, String parentId, String groupId,
                                                            String responseId, Action action, String submissionId,
                                                            int responseVersionNumber) {

    RealmList<MultipleChoiceOptionCode> optionsForAnswer = answer.getOptions();
    Question parentQuestion = mFormDataOperation.getQuestionById(parentId);
    // getActiveOptions calls getChoiceOptions on the parent, so parentId has to name a stored
    // question.
    RealmResults<MultipleChoiceOptionCode> parentMCQOptionList = getActiveOptions(parentQuestion);
    RealmResults<ActionEvaluationResult> actionEvaluationResultList = getActionsByGroupIdWhichAreTrue(groupId, responseId);
    int actionEvaluationResultSize = actionEvaluationResultList.size();

    for (ActionEvaluationResult actionEvaluationResult : actionEvaluationResultList) {
      Question visibleQuestion = mFormDataOperation.getQuestionById(actionEvaluationResult.getTargetId());

      // As in the selected case, only results whose target question has type code 26 are checked
      // here.
      if (visibleQuestion != null && QuestionnaireUtils.getQuestionType(visibleQuestion)
          == 26) {
        String groupLabelId = visibleQuestion.getGroupLabelId();
        MultipleChoiceOptionCode multipleChoiceOptionCode = parentMCQOptionList.where().equalTo("id", groupLabelId).findFirst();
        // A label is hidden only when its option is among the parent's active options and is now
        // present in the answer.
        if (multipleChoiceOptionCode != null && checkIfMultipleChoiceOptionIsPresentInAnswerOrNot(multipleChoiceOptionCode, optionsForAnswer)) {
          updateActionEvaluationResultAndVisibilityResult(actionEvaluationResult, false, responseVersionNumber);
        }

      }


    }

    List<Question> visibleQuestionList =
        Observable.fromIterable(questionList).filter(question -> question != null && question.getGroupId() != null
            && question.getGroupId()
            .equals(groupId) && question.isDynamicLabel()).toList().blockingGet();
    LogUtils.d(TAG, "*** FunctionName: removeAnswerForUnusedSelectedMCQGroupChild : group labels size : " + visibleQuestionList.size());
    for (Question visibleQuestion : visibleQuestionList) {
      String groupLabelId = visibleQuestion.getGroupLabelId();
      MultipleChoiceOptionCode multipleChoiceOptionCode = parentMCQOptionList.where().equalTo("id", groupLabelId).findFirst();
      // A visible label whose id matches no active option of the parent question is skipped,
      // because the helper reads the id of the option it is given.
      if (multipleChoiceOptionCode != null && checkIfMultipleChoiceOptionIsPresentInAnswerOrNot(multipleChoiceOptionCode, optionsForAnswer)) {
        updateOrCreateActionEvaluationResultAndVisibilityResult(
            action, responseId, visibleQuestion.getObjectId(), groupId, visibleQuestion.getGroupLabelId(), false, responseVersionNumber,
            visibleQuestion, 0, 0);
        mAnswerDataOperation.removeAnswers(mAnswerDataOperation.getAnswersByGroupLabelId(responseId, groupId,
            visibleQuestion.getGroupLabelId()));
        mRuleDataOperation.removeVisibilityAndActionResultsForRepeatChildQuestions(responseId, groupId,
            visibleQuestion.getGroupLabelId());
        mAnswerDataOperation.updateOrCreateAnswerEntity(responseId, visibleQuestion.getObjectId(), "LABEL", "inactive",
            visibleQuestion.getObjectId(), visibleQuestion.getGroupId(), visibleQuestion.getGroupLabelId(), submissionId, responseVersionNumber,
            true, null, null, null, null, null, null, 0, null, null, null, null, true, answerSaveListener());
      }
    }

    // Runs after the hiding passes so newly unselected options get their labels created or shown.
    getOrCreateGroupChildQuestionsForMCQNotSelected(answer, parentId, groupId, action, responseId, responseVersionNumber);
  }

  /**
   * For an answer n, walks label ids "1" to "n" in order, reusing a stored label question when one
   * exists and otherwise building an unmanaged one. Each label is set visible.
   */
  private void getOrCreateGroupChildQuestionsForNumerical(Answer answer, String groupId, Action action, String responseId,
                                                          int responseVersionNumber) {

    // The group id doubles as the id of the parent question whose alias, order, form id and
    // mandatory flag the new labels copy.
    Question parentQuestion = mFormDataOperation.getQuestionById(groupId);
    int maxVisibleGroupLabelId = answer.getNumber().intValue();
    int sortingNumberForQuestions = 0;
    for (int index = 0; index < maxVisibleGroupLabelId; index++) {
      Question groupLabelQuestion = mFormDataOperation.getGroupLabelQuestion(String.valueOf(index + 1), groupId);
      Question questionToBeSaved = null;
      String groupLabelQuestionId = "";
      // With no stored label, the target id of an earlier result for the same label is reused as
      // the new question's object id, which keeps that id stable across re-evaluations; with no
      // earlier result, a random id is used.
      if (groupLabelQuestion == null) {
        ActionEvaluationResult actionEvaluationResult =
            getActionEvaluationResult(action.getObjectId(), responseId, groupId, String.valueOf(index + 1));
        String actionEvaluationResultTargetId = "";
        if (actionEvaluationResult != null) {
          actionEvaluationResultTargetId = actionEvaluationResult.getTargetId();
        }
        // Title example: with alias "Visit", label 2 reads "Visit 2"; without an alias it reads
        // just "2".
        if (parentQuestion.getAlias() != null && !parentQuestion.getAlias().isEmpty()) {
          questionToBeSaved = createUnManagedGroupLabelQuestion(actionEvaluationResultTargetId, parentQuestion.getAlias() + " " +
              String.valueOf(index + 1), parentQuestion.getOrder(), index + 1, String.valueOf(index + 1), groupId, parentQuestion.getFormId(),
              parentQuestion.isMandatory());
          groupLabelQuestionId = questionToBeSaved.getObjectId();

        } else {
          questionToBeSaved =
              createUnManagedGroupLabelQuestion(actionEvaluationResultTargetId, String.valueOf(index + 1), parentQuestion.getOrder(), index + 1,
                  String.valueOf(index + 1), groupId, parentQuestion.getFormId(), parentQuestion.isMandatory());
          groupLabelQuestionId = questionToBeSaved.getObjectId();
        }


      } else {
        groupLabelQuestionId = groupLabelQuestion.getObjectId();
      }

      // Sub-order counts 1, 2, 3 and so on in loop order. The new unmanaged question, or null for
      // a stored one, travels with the returned status.
      updateOrCreateActionEvaluationResultAndVisibilityResult(action, responseId, groupLabelQuestionId, groupId, String.valueOf(index + 1),
          true, responseVersionNumber, questionToBeSaved, parentQuestion.getOrder(), ++sortingNumberForQuestions);
    }
  }

  /**
   * Creates or shows one label per qualifying option chosen in the answer, using the option id as
   * the group label id and the option label as the title.
   */
  private void getOrCreateGroupChildQuestionsForMCQSelected(Answer answer, String groupId, Action action,
                                                            String responseId, int responseVersionNumber) {
    Question parentQuestion = mFormDataOperation.getQuestionById(groupId);
    Question multipleChoiceOptionQuestion = mFormDataOperation.getQuestionById(answer.getQuestionId());
    RealmList<MultipleChoiceOptionCode> multipleChoiceOptionCodeRealmList = new RealmList<>();
    // With null options the list stays empty, so no labels are created or shown.
    if (answer.getOptions() != null) {
      List<String> idList = Observable.fromIterable(answer.getOptions()).map(MultipleChoiceOptionCode::getId).toList().blockingGet();
      String[] idArray = new String[idList.size()];
      idList.toArray(idArray);
      // Only active options whose type is null, simple or image and whose id appears in the answer
      // count, so a chosen option of another type gets no label. The answer's question has to be
      // stored because getChoiceOptions is called on it.
      multipleChoiceOptionCodeRealmList = convertQuestionRealmResultsToRealmList(multipleChoiceOptionQuestion.getChoiceOptions().where()
          .equalTo("isActive", true).beginGroup().isNull("type").or().equalTo("type",
              "simple").or().equalTo("type",
          "image").endGroup().in("id", idArray).findAll());
    }

    int size = multipleChoiceOptionCodeRealmList.size();
    int sortingNumberForQuestions = 0;
    for (int index = 0; index < size; index++) {
      // The stored label is looked up by option id within the group.
      Question groupLabelQuestion = mFormDataOperation.getGroupLabelQuestion(multipleChoiceOptionCodeRealmList.get(index).getId(), groupId);
      Question questionToBeSaved = null;
      String groupQuestionObjectId = "";
      if (groupLabelQuestion == null) {
        ActionEvaluationResult actionEvaluationResult =
            getActionEvaluationResult(action.getObjectId(), responseId, groupId, multipleChoiceOptionCodeRealmList.get(index).getId());
        String actionEvaluationResultTargetId = "";
        if (actionEvaluationResult != null) {
          actionEvaluationResultTargetId = actionEvaluationResult.getTargetId();
        }
        // A missing label becomes an unmanaged question titled with the option's label; its object
        // id follows the same reuse rule as in the numeric case.
        questionToBeSaved =
            createUnManagedGroupLabelQuestion(actionEvaluationResultTargetId, multipleChoiceOptionCodeRealmList.get(index).getLabel(),
                parentQuestion.getOrder(), index + 1,
                multipleChoiceOptionCodeRealmList.get(index).getId(), groupId,
                parentQuestion.getFormId(), parentQuestion.isMandatory());
        groupQuestionObjectId = questionToBeSaved.getObjectId();
      } else {
        groupQuestionObjectId = groupLabelQuestion.getObjectId();
      }

      updateOrCreateActionEvaluationResultAndVisibilityResult(action, responseId, groupQuestionObjectId, groupId,
          multipleChoiceOptionCodeRealmList.get(index).getId(), true,
          responseVersionNumber, questionToBeSaved, parentQuestion.getOrder(),
          ++sortingNumberForQuestions);
    }


  }

  /**
   * For every active option of the parent multiple-choice question that the answer does not
   * contain, finds or builds the label with that option's id and sets it visible.
   */
  public void getOrCreateGroupChildQuestionsForMCQNotSelected(Answer answer, String parentQuestionId, String groupId,
                                                              Action action, String responseId, int responseVersionNumber) {
    Question multipleChoiceOptionQuestion = mFormDataOperation.getQuestionById(parentQuestionId);
    Question parentQuestion = mFormDataOperation.getQuestionById(groupId);
    RealmResults<MultipleChoiceOptionCode> multipleChoiceOptionCodeRealmList =
        getActiveOptions(multipleChoiceOptionQuestion);

    int size = multipleChoiceOptionCodeRealmList.size();
    int sortingNumberForQuestions = 0;
    for (int index = 0; index < size; index++) {
      // Options present in the answer are skipped, so the sub-order counts only the labels that
      // are created or shown.
      if (!checkIfMultipleChoiceOptionIsPresentInAnswerOrNot(multipleChoiceOptionCodeRealmList.get(index), answer.getOptions())) {
        Question groupLabelQuestion =
            mFormDataOperation.getGroupLabelQuestion(multipleChoiceOptionCodeRealmList.get(index).getId(),
                groupId);
        Question questionToBeSaved = null;
        String groupLabelQuestionId = "";
        if (groupLabelQuestion == null) {
          ActionEvaluationResult actionEvaluationResult =
              getActionEvaluationResult(action.getObjectId(), responseId, groupId, multipleChoiceOptionCodeRealmList.get(index).getId());
          String actionEvaluationResultTargetId = "";
          if (actionEvaluationResult != null) {
            actionEvaluationResultTargetId = actionEvaluationResult.getTargetId();
          }

          questionToBeSaved = createUnManagedGroupLabelQuestion(actionEvaluationResultTargetId,
              multipleChoiceOptionCodeRealmList.get(index).getLabel(), parentQuestion.getOrder(), index + 1,
              multipleChoiceOptionCodeRealmList.get(index).getId(),
              groupId, parentQuestion.getFormId(), parentQuestion.isMandatory());
          groupLabelQuestionId = questionToBeSaved.getObjectId();
        } else {
          groupLabelQuestionId = groupLabelQuestion.getObjectId();
        }
        updateOrCreateActionEvaluationResultAndVisibilityResult(action, responseId, groupLabelQuestionId,
            groupId, multipleChoiceOptionCodeRealmList.get(index).getId(), true, responseVersionNumber,
            questionToBeSaved, parentQuestion.getOrder(),
            ++sortingNumberForQuestions);
      }
    }

  }

  /**
   * Keeps options whose isActive is true and whose type is null, simple or image; every other type
   * is left out.
   */
  private RealmResults<MultipleChoiceOptionCode> getActiveOptions(Question parentMultipleChoiceOptionQuestion) {
    return parentMultipleChoiceOptionQuestion.getChoiceOptions().where().equalTo("isActive", true).beginGroup().isNull("type")
        .or().equalTo(
            "type", "simple").or().equalTo("type",
        "image").endGroup().findAll();
  }

  /**
   * True when optionsForAnswer holds an option with the same id. The comparison is by id only, so
   * distinct objects with equal ids count as present.
   */
  private boolean checkIfMultipleChoiceOptionIsPresentInAnswerOrNot(MultipleChoiceOptionCode
                                                                        multipleChoiceOptionCode, RealmList<MultipleChoiceOptionCode> optionsForAnswer) {
    MultipleChoiceOptionCode multipleChoiceOptionCodeFromList =
        optionsForAnswer.where().equalTo("id", multipleChoiceOptionCode.getId()).findFirst();
    return multipleChoiceOptionCodeFromList != null;
  }

  /**
   * Upsert keyed by action id, response, group and label: an existing record only has its result
   * changed, while a missing one is created.
   */
  private void updateOrCreateActionEvaluationResult(Action action, String responseId, String
      targetId, String groupId, String groupLabelId, String conditionType, boolean actionEvaluationResult) {
    ActionEvaluationResult actionEvaluationResultFromDB = getActionEvaluationResult(action.getObjectId(), responseId, groupId, groupLabelId);
    if (actionEvaluationResultFromDB == null) {
      // The created record takes its group id from the action's target id rather than from
      // groupId, so a later lookup finds it only when callers pass that same group id, as every
      // caller in this class does.
      createActionEvaluationResult(action, responseId, targetId, groupLabelId, conditionType, actionEvaluationResult);
    } else {
      updateActionEvaluationResult(actionEvaluationResultFromDB, actionEvaluationResult);
    }
  }

  /**
   * Opens and commits its own transaction, so it must not run while a transaction is already open
   * on this Realm, since Realm rejects nested transactions.
   */
  private void createActionEvaluationResult(Action action, String responseId, String targetId, String groupLabelId,
                                            String conditionType, boolean actionEvaluationResult) {
    final ActionEvaluationResult actionEvaluationResultNew = new ActionEvaluationResult();
    actionEvaluationResultNew.setUniqueId(AppUtils.getRandomUniqueId());
    actionEvaluationResultNew.setId(action.getObjectId());
    actionEvaluationResultNew.setResult(actionEvaluationResult);
    actionEvaluationResultNew.setTargetType(action.getTargetType());
    actionEvaluationResultNew.setTargetId(targetId);
    actionEvaluationResultNew.setResponseId(responseId);
    actionEvaluationResultNew.setGroupId(action.getTargetId());
    actionEvaluationResultNew.setActionType(conditionType);
    actionEvaluationResultNew.setGroupLabelId(groupLabelId);

    realm.beginTransaction();
    realm.copyToRealmOrUpdate(actionEvaluationResultNew);
    realm.commitTransaction();
  }

  /**
   * A null result still opens and commits an empty transaction; the same rule about nested
   * transactions applies.
   */
  private void updateActionEvaluationResult(final ActionEvaluationResult actionEvaluationResult, final boolean actionResult) {
    realm.beginTransaction();
    if (actionEvaluationResult != null) {
      actionEvaluationResult.setResult(actionResult);
    }
    realm.commitTransaction();
  }

  private ActionEvaluationResult getActionEvaluationResult(String actionId, String responseId, String groupId, String
      groupLabelId) {
    // Returns the first match or null; if several records share the key, only the first is ever
    // read or updated.
    return (ActionEvaluationResult) realm.where(ActionEvaluationResult.class).equalTo("responseId", responseId)
        .equalTo("id", actionId).equalTo("groupId", groupId).equalTo("groupLabelId", groupLabelId).findFirst();
  }

  private RealmResults<ActionEvaluationResult> getActionsByGroupId(String groupId, String responseId) {
    return realm.where(ActionEvaluationResult.class).equalTo("responseId", responseId)
        .equalTo("groupId", groupId).findAll();
  }

  /**
   * The handlers treat the results returned here as the labels currently shown in the group.
   */
  public RealmResults<ActionEvaluationResult> getActionsByGroupIdWhichAreTrue(String groupId, String responseId) {
    return realm.where(ActionEvaluationResult.class).equalTo("responseId", responseId)
        .equalTo("groupId", groupId).equalTo("result", true).findAll();
  }

  /**
   * Merges the visibility of one label. Example: this repeat action sets false, but another result
   * for the same question is true, so the label stays visible. If the group also has an active
   * show rule and none of its show results is true, the label is hidden anyway.
   */
  private void updateOrCreateActionEvaluationResultAndVisibilityResult(Action action, String responseId, String questionId, String groupId, String groupLabelId
      , boolean isVisibilityStatus, int responseVersionNumber,
                                                                       Question questionToBeStored, Integer parentSortingOrder, Integer ageOfGroupLabel) {
    // The new result is committed first, so the queries that follow on this Realm read it.
    updateOrCreateActionEvaluationResult(action, responseId, questionId, groupId, groupLabelId, "repeat",
        isVisibilityStatus);
    RealmResults<ActionEvaluationResult> evaluationResults = mRuleDataOperation.getActionEvaluationResultsForSameQuestion(questionId, groupId,
        groupLabelId, responseId);


    if (evaluationResults.size() > 0) {
      for (ActionEvaluationResult evaluationResult : evaluationResults) {
        // A single true result for the same question is enough to keep the label visible.
        isVisibilityStatus |= evaluationResult.isResult();
      }
    }

    LogUtils.d(TAG, "*** FunctionName: updateOrCreateActionEvaluationResultAndVisibilityResult() : Final result 1: " +
        isVisibilityStatus);

    // The gate checks show rules aimed at the group question itself, which is the action's target.
    if (isGroupQuestionConditional(action.getTargetId())) {
      boolean showActionResult = false;
      RealmResults<ActionEvaluationResult> showActionEvaluationResults = mRuleDataOperation.getActionEvaluationResultForLabelWithShowAction(action.getTargetId(), "", "", responseId);
      for (ActionEvaluationResult showActionEvaluationResult : showActionEvaluationResults) {
        showActionResult |= showActionEvaluationResult.isResult();
      }
      LogUtils.d(TAG, "*** FunctionName: isGroupQuestionConditional : showActionResult: " + showActionResult);
      isVisibilityStatus = isVisibilityStatus && showActionResult;
    }

    LogUtils.d(TAG, "*** FunctionName: updateOrCreateActionEvaluationResultAndVisibilityResult() : Final result 2: " +
        isVisibilityStatus);
    // The persisted status is always marked as a parent status.
    mRuleDataOperation.updateOrCreateQuestionVisibilityStatus(responseId, questionId, groupId, groupLabelId, true, responseVersionNumber,
        isVisibilityStatus);
    // An unmanaged copy with order and sub-order goes to the shared list so the caller can render
    // the label without reading the database again.
    visibilityStatusList.add(createQuestionVisibilityStatus(responseId, questionId, groupId, groupLabelId, true, isVisibilityStatus,
        responseVersionNumber, questionToBeStored, parentSortingOrder, ageOfGroupLabel));

  }

  /**
   * Works only from an existing result; a null result is ignored, so no status is written or
   * listed. The merge and the show-rule gate match those of the create path above.
   */
  private void updateActionEvaluationResultAndVisibilityResult(final ActionEvaluationResult actionEvaluationResult, boolean
      visibilityStatus, int responseVersionNumber) {
    if (actionEvaluationResult != null) {
      updateActionEvaluationResult(actionEvaluationResult, visibilityStatus);
      RealmResults<ActionEvaluationResult> evaluationResults = mRuleDataOperation.getActionEvaluationResultsForSameQuestion
          (actionEvaluationResult.getTargetId(), actionEvaluationResult.getGroupId(), actionEvaluationResult.getGroupLabelId(),
              actionEvaluationResult.getResponseId());


      if (evaluationResults.size() > 0) {
        for (ActionEvaluationResult evaluationResult : evaluationResults) {
          visibilityStatus |= evaluationResult.isResult();
        }
      }

      LogUtils.d(TAG, "*** FunctionName: updateActionEvaluationResultAndVisibilityResult() : Final result 1: " +
          visibilityStatus);

      if (isGroupQuestionConditional(actionEvaluationResult.getGroupId())) {
        boolean showActionResult = false;
        RealmResults<ActionEvaluationResult> showActionEvaluationResults = mRuleDataOperation.getActionEvaluationResultForLabelWithShowAction(actionEvaluationResult.getGroupId(),
            "", "", actionEvaluationResult.getResponseId());
        for (ActionEvaluationResult showActionEvaluationResult : showActionEvaluationResults) {
          showActionResult |= showActionEvaluationResult.isResult();
        }
        LogUtils.d(TAG, "*** FunctionName: isGroupQuestionConditional : showActionResult: " + showActionResult);
        visibilityStatus = visibilityStatus && showActionResult;
      }

      LogUtils.d(TAG, "*** FunctionName: updateActionEvaluationResultAndVisibilityResult() : Final result 2: " +
          visibilityStatus + " : Group label : " + actionEvaluationResult.getGroupLabelId());

      // Updates the stored status found for this label; the status added to the list below is a
      // new unmanaged object.
      VisibilityStatus visibilityResult = mRuleDataOperation.getQuestionVisibilityStatus(actionEvaluationResult.getResponseId(), actionEvaluationResult.getTargetId(), actionEvaluationResult.getGroupId(), actionEvaluationResult.getGroupLabelId());
      mRuleDataOperation.updateQuestionVisibilityStatus(visibilityResult, visibilityStatus, responseVersionNumber);
      // Unlike the create path, the listed status carries no question, order or sub-order.
      visibilityStatusList.add(createQuestionVisibilityStatus(actionEvaluationResult.getResponseId(),
          actionEvaluationResult.getTargetId(), actionEvaluationResult.getGroupId(), actionEvaluationResult.getGroupLabelId(),
          true, visibilityStatus, responseVersionNumber, null, null, null));
    }
  }


  /**
   * True when any show rule returned for the question has an active action aimed at that same
   * question; otherwise the question counts as unconditional and its labels are not gated.
   */
  private boolean isGroupQuestionConditional(String questionId) {
    RealmResults<Rule> showRuleList = mRuleDataOperation.getRulesWithActionType(questionId,
        "show");
    int showRuleListSize = showRuleList.size();

    for (Rule rule : showRuleList) {
      RealmList<Action> actionList = rule.getActions();
      // Filtering on isActive and the target id again keeps inactive actions, and actions aimed at
      // other questions, from making the group conditional.
      List<Action> actionRealmResults = actionList.where().equalTo("isActive", true).equalTo("targetId", questionId).findAll();

      if (actionRealmResults.size() > 0) {
        return true;
      }
    }
    return false;
  }


  /**
   * A missing visibility status counts as hidden, and then every answer under that label is set
   * inactive.
   */
  @Override
  public void removeLabelAnswersIfInvalid(String responseId, String groupId, String groupLabelId) {
    VisibilityStatus labelVisibilityStatus = mRuleDataOperation.getLabelVisibilityStatus(responseId, groupId, groupLabelId);
    if (labelVisibilityStatus == null || !labelVisibilityStatus.isVisible()) {
      // All matching answers change state in one transaction; they are marked inactive, not
      // deleted.
      realm.executeTransaction((Realm realm) -> {
        RealmResults<Answer> answers = realm.where(Answer.class).equalTo("responseId", responseId)
            .equalTo("groupId", groupId).equalTo("groupLabelId", groupLabelId).findAll();
        for (Answer answer : answers) {
          answer.setState("inactive");
        }
      });
    }
  }

  /*Listener*/
  private IListener<Answer> answerSaveListener() {
    // Only logs the outcome; a failed save is neither retried nor used to undo the label changes.
    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer answer) {
        LogUtils.d(TAG, "*** FunctionName: answerSaveListener() : save successful " +
            answer.get_id());
      }

      @Override
      public void onFailure(String errorMessage) {
        LogUtils.e(TAG, "*** FunctionName: answerSaveListener() : error :  " +
            errorMessage);
      }

      @Override
      public void onFailure(int errorMessageId) {
        LogUtils.e(TAG, "*** FunctionName: answerSaveListener() : error :  " +
            AppUtils.getString(errorMessageId));
      }
    };
  }

  /**
   * Builds an unmanaged status with a fresh random id; it is not saved here, and the persisted
   * status is written separately.
   */
  private VisibilityStatus createQuestionVisibilityStatus(String responseId, String questionId, String groupId, String groupLabelId, boolean isParent, boolean visibilityStatus, int responseVersionNumber, Question questionToBeStored, Integer questionSortingOrder, Integer groupLabelSortingOrder) {
    VisibilityStatus visibilityStatusNew = new VisibilityStatus();
    visibilityStatusNew.setId(AppUtils.getRandomUniqueId());
    visibilityStatusNew.setResponseId(responseId);
    visibilityStatusNew.setQuestionId(questionId);
    visibilityStatusNew.setGroupId(groupId);
    visibilityStatusNew.setGroupLabelId(groupLabelId);
    visibilityStatusNew.setParent(isParent);
    visibilityStatusNew.setVisible(visibilityStatus);
    visibilityStatusNew.setResponseVersionNumber(responseVersionNumber);
    visibilityStatusNew.setQuestion(questionToBeStored);
    visibilityStatusNew.setOrder(questionSortingOrder);
    visibilityStatusNew.setSubOrder(groupLabelSortingOrder);

    return visibilityStatusNew;
  }

  /**
   * Builds an unmanaged LABEL question that is active, dynamic and a group child with repeat-child
   * turned off. It is not saved here and is only carried in the returned visibility status.
   */
  private Question createUnManagedGroupLabelQuestion(String objectId, String alias, int parentQuestionSortingOrder, int questionCountOrder,
                                                     String groupLabelId, String groupId, String formId, boolean isMandatory) {

    Question questionToBeStored = new Question();
    // An empty objectId means no earlier result exists for this label, so a random id is used
    // instead.
    questionToBeStored.setObjectId(objectId.isEmpty() == true ? AppUtils.getRandomUniqueId() : objectId);
    questionToBeStored.setTitle(alias);
    questionToBeStored.setOrder(parentQuestionSortingOrder);
    questionToBeStored.setGroupLabelId(groupLabelId);
    questionToBeStored.setMandatory(isMandatory);
    questionToBeStored.setGroupChild(true);
    questionToBeStored.setActive(true);
    questionToBeStored.setDynamicLabel(true);
    Settings settings = new Settings();
    settings.setRepeatChild(false);
    questionToBeStored.setSettings(settings);
    questionToBeStored.setGroupId(groupId);
    questionToBeStored.setType("LABEL");

    return questionToBeStored;
  }

  private RealmList<MultipleChoiceOptionCode> convertQuestionRealmResultsToRealmList(RealmResults<MultipleChoiceOptionCode> choiceOptions) {
    RealmList<MultipleChoiceOptionCode> multipleChoiceOptionCodeRealmList = new RealmList<>();
    // subList over the full range copies every element into a plain RealmList, which the caller
    // indexes by position.
    multipleChoiceOptionCodeRealmList.addAll(choiceOptions.subList(0, choiceOptions.size()));

    return multipleChoiceOptionCodeRealmList;
  }
}
