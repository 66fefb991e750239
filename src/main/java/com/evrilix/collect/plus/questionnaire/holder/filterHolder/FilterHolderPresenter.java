/*
 * Presents a multi-level filter question, where each question has a level and one shared Answer,
 * keyed by the filter question id plus the view's response, group and group label ids, holds one
 * FilterEntity per level. On bind it shows the stored label or the unanswered state. A level is
 * enabled only once the level above has a selection. Choosing an entity loads that level's
 * options, filtered by the parent level's unique id. Saving stores the entity at its level and
 * then checks the next level, where an empty option list causes a not-applicable entity to be
 * saved automatically, level after level.
 */
package com.evrilix.collect.plus.questionnaire.holder.filterHolder;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmList;

public class FilterHolderPresenter extends QuestionHolderPresenter implements IFilterHolderPresenter {

    private final String TAG = FilterHolderPresenter.class.getSimpleName();
    /**
     * Same object the base presenter receives, kept under the filter view type so the
     * filter-specific calls are reachable.
     */
    IFilterHolderView mFilterHolderView;

    public FilterHolderPresenter(IFilterHolderView filterHolderView) {
        super(filterHolderView);
        mFilterHolderView = filterHolderView;
    }

    @Override
    public void bindQuestionDefaultView(Question question) {
        super.bindQuestionDefaultView(question);
        // Runs after the base binding so the filter's answered or unanswered look is applied on
        // top of the default view.
        showAllViewsDependingUponViewState(question);
    }

    private void showAllViewsDependingUponViewState(Question question) {
        Answer answer = getAnswer(question);
        boolean showUnanswered = showUnansweredWarning(question, answer);

        FilterEntity mFilterEntity = getSelectedFilterEntity(question, answer);
        // getSelectedFilterEntity never returns null and yields a blank FilterEntity when nothing
        // is stored, so "answered" here means a non-empty unique id at this level.
        if (mFilterEntity != null && mFilterEntity.getUniqueId() != null && !mFilterEntity.getUniqueId().isEmpty()) {
            mFilterHolderView.applyChangesIfAnswered(getLabelValue(answer, question));
        } else {
            mFilterHolderView.applyChangesIfNotAnswered(showUnanswered);
        }

        // The view's selection is reset on every bind, to a blank entity when this level has
        // nothing stored.
        mFilterHolderView.setSelectedEntity(getSelectedFilterEntity(question, answer));
    }

    /**
     * Reads the entity at the index equal to the question's level. For example, level 2 with a
     * stored list of size 2 fails the bounds check and returns a new blank FilterEntity.
     */
    private FilterEntity getSelectedFilterEntity(Question mFilterQuestion, Answer mAnswerEntity) {
        int mQuestionLevel = getQuestionLevel(mFilterQuestion);
        LogUtils.d(TAG, "*** FunctionName: getSelectedFilterEntity() : Current question level : " + mQuestionLevel);
        if (mAnswerEntity != null && mAnswerEntity.getFilterEntity() != null) {
            if (mQuestionLevel < mAnswerEntity.getFilterEntity().size() && mAnswerEntity.getFilterEntity().get(mQuestionLevel) != null) {
                return mAnswerEntity.getFilterEntity().get(mQuestionLevel);
            }
        }
        return new FilterEntity();
    }

    /**
     * Returns the label stored at this question's level, or "" when the answer, entity or label is
     * missing or empty.
     */
    private String getLabelValue(Answer mAnswer, Question question) {
        int mQuestionLevel = getQuestionLevel(question);
        if (mAnswer != null && mAnswer.getFilterEntity() != null && mAnswer.getFilterEntity().get(mQuestionLevel) != null
                && mAnswer.getFilterEntity().get(mQuestionLevel).getLabel() != null && !mAnswer.getFilterEntity().get(mQuestionLevel).getLabel().isEmpty()) {
            return mAnswer.getFilterEntity().get(mQuestionLevel).getLabel();
        }
        return "";
    }

    /**
     * All levels of one filter share this Answer, because it is looked up by the filter question
     * id rather than by the level question. Returns null when the question has no filter.
     */
    private Answer getAnswer(Question question) {
        if (question.getFilter() != null && question.getFilter().getFilterQuestionId() != null) {
            return mFilterHolderView.getAnswerDataOperation().getAnswerByQuery(mFilterHolderView.getResponseId(), question.getFilter().getFilterQuestionId(), mFilterHolderView.getGroupId(), mFilterHolderView.getGroupLabelId());
        }
        return null;
    }

    /**
     * Gives the stored answer state, falling back to "inactive" when there is no answer or its
     * state is null or empty.
     */
    private String getAnswerState(Answer mAnswerEntity) {
        if (mAnswerEntity != null) {
            if (mAnswerEntity.getState() != null && !mAnswerEntity.getState().isEmpty()) {
                return mAnswerEntity.getState();
            }
        }
        return "inactive";
    }

    /**
     * Questions without a filter count as level 0 and so are treated as the top level.
     */
    private int getQuestionLevel(Question question) {
        if (question != null && question.getFilter() != null) {
            return question.getFilter().getLevel();
        }
        return 0;
    }

    @Override
    public boolean isQuestionEnabled(Question mFilterQuestion) {
        int mQuestionLevel = getQuestionLevel(mFilterQuestion);
        Answer mAnswer = getAnswer(mFilterQuestion);
        if (mQuestionLevel == 0) {
            //If question level equal to zero, enable it
            return true;
        }
        //Check if the parent level is answered or not
        if (mAnswer != null && mAnswer.getFilterEntity() != null && mQuestionLevel - 1 < mAnswer.getFilterEntity().size()) {
            if (mAnswer.getFilterEntity().get(mQuestionLevel - 1) != null && !mAnswer.getFilterEntity().get(mQuestionLevel - 1).getUniqueId().isEmpty()) {
                //If parent level is answered, enable
                return true;
            }
        }
        return false;
    }

    @Override
    public FilterEntity setCurrentFilterEntity(Question mFilterQuestion) {
        // Only reads the stored entity for this level, or a blank one, and changes nothing.
        Answer mAnswerEntity = getAnswer(mFilterQuestion);
        return getSelectedFilterEntity(mFilterQuestion, mAnswerEntity);
    }

    @Override
    public void createAvailableEntities(Question mFilterQuestion) {

        // The question named by filterQuestionId owns the list of level questions, and its object
        // id identifies the entity source passed to getEntityList.
        Question mEntityQuestion = mFilterHolderView.getFormDataOperation().getQuestionById(mFilterQuestion.getFilter().getFilterQuestionId());
        int mParentLevel = getQuestionLevel(mFilterQuestion) - 1;
        // The top level has no parent, so it is queried with level 0 and an empty parent id.
        if (mParentLevel == -1) {
            mFilterHolderView.getFormDataOperation().getEntityList(0, "", mEntityQuestion.getObjectId(), entityListCallback());
        } else {
            // The parent-level question is found among the levels by filter.level, and its
            // selected unique id limits the list to that parent's children. For example, level 2
            // uses the entity chosen at level 1.
            Question mParentQuestion = mEntityQuestion.getFilter().getLevels().where().equalTo("filter.level", mParentLevel).findFirst();
            FilterEntity mFilterEntity = getSelectedFilterEntity(mParentQuestion, getAnswer(mParentQuestion));

            mFilterHolderView.getFormDataOperation().getEntityList(getQuestionLevel(mFilterQuestion), mFilterEntity.getUniqueId(), mEntityQuestion.getObjectId(), entityListCallback());
        }
    }

    /**
     * A non-empty result is handed to the view, and the selection dialog is set up. An empty one
     * shows a toast instead. Failures are only logged.
     */
    private IListener<RealmList<FilterEntity>> entityListCallback() {
        return new IListener<RealmList<FilterEntity>>() {
            @Override
            public void onSuccess(RealmList<FilterEntity> mFilterEntityList) {
                LogUtils.d(TAG, "*** FunctionName: Filter entities created size : " + mFilterEntityList.size());
                if (mFilterEntityList.size() > 0) {
                    mFilterHolderView.setFilterEntityList(mFilterEntityList);
                    mFilterHolderView.setupEntitySelectionDialog();
                } else {
                    mFilterHolderView.showToastMessage(R.string.no_dropdown_options_available);
                }
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e(TAG, "*** FunctionName: Error in entity creation : " + message);
            }

            @Override
            public void onFailure(int resourceId) {
                LogUtils.e(TAG, "*** FunctionName: Error in entity creation : " + AppUtils.getString(resourceId));
            }
        };
    }

    @Override
    public void onSaveButtonClick(FilterEntity mFilterEntity, Question mFilterQuestion) {
        // Nothing is saved unless the entity has a non-empty unique id.
        if (!checkIfFilterEntityIsSelected(mFilterEntity)) {
            return;
        }

        Question mEntityQuestion = mFilterHolderView.getFormDataOperation().getQuestionById(mFilterQuestion.getFilter().getFilterQuestionId());

        // The level count stays 0 when the entity question or its filter is missing.
        int mQuestionLevels = 0;
        if (mEntityQuestion != null && mEntityQuestion.getFilter() != null) {
            mQuestionLevels = mEntityQuestion.getFilter().getLevels().size();
        }

        // Only the last level completes the answer. With 3 levels, saving level 2 gives "active",
        // while saving level 0 or 1 gives "inprocess".
        String mAnswerState = mQuestionLevels - 1 == getQuestionLevel(mFilterQuestion) ?
                "active" : "inprocess";

        // The entity is stored at the current level's index of the answer for the entity question,
        // and the listener carries the level data needed to check the following levels.
        mFilterHolderView.getAnswerDataOperation().updateOrCreateAnswerEntity(mFilterHolderView.getResponseId(),
                mEntityQuestion.getObjectId(),
                mEntityQuestion.getQuestionType().getCode(),
                mAnswerState,
                mFilterHolderView.getGroupLabelQuestionId(),
                mFilterHolderView.getGroupId(),
                mFilterHolderView.getGroupLabelId(),
                mFilterHolderView.getSessionId(),
                mFilterHolderView.getResponseVersionNumber(),
                mFilterHolderView.isParentList(),
                null, null, null, null, null, mFilterEntity, getQuestionLevel(mFilterQuestion),
                null, null, null, null, false, saveAnswerIListener(getQuestionLevel(mFilterQuestion), mQuestionLevels, mEntityQuestion));
    }

    /**
     * On success the view is told the answer was saved, and the check moves to the next level. A
     * failed save is only logged, so no later level is touched.
     */
    private IListener<Answer> saveAnswerIListener(final int currentLevel, final int questionLevels, final Question mParentQuestion) {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(Answer mAnswerEntity) {
                LogUtils.d(TAG, "*** FunctionName: Filter answer save success : answer id : " + mAnswerEntity.get_id() + " Current Level : " + currentLevel);
                mFilterHolderView.notifyAnswerSaved();
                checkIfNextLevelsAreNotApplicable(currentLevel + 1, questionLevels, mParentQuestion);
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e(TAG, "*** FunctionName: Filter answer save failure : " + message);
            }

            @Override
            public void onFailure(int resourceId) {
                LogUtils.e(TAG, "*** FunctionName: Filter answer save failure : " + AppUtils.getString(resourceId));

            }
        };
    }

    private boolean checkIfFilterEntityIsSelected(FilterEntity mFilterEntity) {
        if (mFilterEntity != null && mFilterEntity.getUniqueId() != null && !mFilterEntity.getUniqueId().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Stops once the next level reaches the level count. For example, with 3 levels, saving level
     * 2 passes 3, which is not less than 3. Otherwise it looks up the question for that level by
     * filter.level.
     */
    private void checkIfNextLevelsAreNotApplicable(final int currentLevel, final int questionLevels, Question mParentQuestion) {
        if (currentLevel < questionLevels) {
            LogUtils.d(TAG, "*** FunctionName: checkIfNextLevelsAreNotApplicable(): Position : " + currentLevel + " Total Levels : " + questionLevels);
            if (mParentQuestion.getFilter() != null && mParentQuestion.getFilter().getLevels() != null && mParentQuestion.getFilter().getLevels().size() > 0) {
                Question mFilterQuestion = mParentQuestion.getFilter().getLevels().where().equalTo("filter.level", currentLevel).findFirst();
                if (mFilterQuestion != null){
                    checkAvailableEntities(currentLevel, questionLevels, mFilterQuestion, mParentQuestion);
                }
            }
        }
    }

    /**
     * Follows the same query as createAvailableEntities, but its callback only checks whether
     * options exist and never opens the dialog. The parent's selection is read back from the
     * stored answer, which the save just wrote.
     */
    private void checkAvailableEntities(final int currentLevel, final int questionLevels, Question mFilterQuestion, Question mParentQuestion) {
        int mParentLevel = getQuestionLevel(mFilterQuestion) - 1;
        if (mParentLevel == -1) {
            mFilterHolderView.getFormDataOperation().getEntityList(0, "", mParentQuestion.getObjectId(), checkEntityListCallback(currentLevel, questionLevels, mFilterQuestion, mParentQuestion));
        } else {
            Question mPreviousQuestion = mParentQuestion.getFilter().getLevels().where().equalTo("filter.level", mParentLevel).findFirst();
            FilterEntity mFilterEntity = getSelectedFilterEntity(mPreviousQuestion, getAnswer(mPreviousQuestion));
            mFilterHolderView.getFormDataOperation().getEntityList(getQuestionLevel(mFilterQuestion), mFilterEntity.getUniqueId(), mParentQuestion.getObjectId(), checkEntityListCallback(currentLevel, questionLevels, mFilterQuestion, mParentQuestion));
        }
    }

    private IListener<RealmList<FilterEntity>> checkEntityListCallback(final int currentLevel, final int questionLevels, Question mFilterQuestion, Question mParentQuestion) {
        return new IListener<RealmList<FilterEntity>>() {
            @Override
            public void onSuccess(RealmList<FilterEntity> mFilterEntityList) {
                LogUtils.d(TAG, "*** FunctionName: checkEntityListCallback() : Filter entities available size : " + mFilterEntityList.size());
                // An empty level gets the not-applicable entity saved through onSaveButtonClick,
                // provided that entity passes the selection check. Its success callback then
                // checks the next level, so a run of empty levels is filled in turn. A non-empty
                // level is left for the user.
                if (mFilterEntityList.size() == 0) {
                    onSaveButtonClick(mFilterHolderView.getFormDataOperation().getNotApplicableFilterEntity(), mFilterQuestion);
                }
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e(TAG, "*** FunctionName: Error in entity creation : " + message);
            }

            @Override
            public void onFailure(int resourceId) {
                LogUtils.e(TAG, "*** FunctionName: Error in entity creation : " + AppUtils.getString(resourceId));
            }
        };
    }

}
