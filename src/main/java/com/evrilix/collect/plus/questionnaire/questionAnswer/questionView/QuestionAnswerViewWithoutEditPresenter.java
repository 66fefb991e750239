/*
 * Builds the read-only question list for one response, choosing the path from the view's
 * questionnaire state. For "tabular_response" it loads a group's questions directly and hides the
 * edit button. For "completed_response" it requests the form by its last published revision,
 * falling back to a form lookup by form id on failure. It then configures the view and requests
 * the form's parent questions. Both paths end in addDependentQuestionToQuestions, which merges in
 * rule-visible questions, sorts the list and hands it to the view. The presenter keeps no state
 * besides the view, and every id, form and data operation is read back from it.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionView;

import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.QuestionComparator;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Collections;

public class QuestionAnswerViewWithoutEditPresenter implements
		IQuestionAnswerViewWithoutEditPresenter {

	private final String TAG = QuestionAnswerViewWithoutEditPresenter.class.getSimpleName();

	private final IQuestionAnswerViewWithoutEdit mQuestionAnswerViewWithoutEdit;

	public QuestionAnswerViewWithoutEditPresenter(IQuestionAnswerViewWithoutEdit iQuestionAnswerViewWithoutEdit) {
		mQuestionAnswerViewWithoutEdit = iQuestionAnswerViewWithoutEdit;
	}

	@Override
	public void createQuestionList() {
		// The state is compared case-insensitively, and any state other than these two leaves the
		// view untouched. getQuestionnaireState must not return null, or this call throws.
		if (mQuestionAnswerViewWithoutEdit.getQuestionnaireState().equalsIgnoreCase("tabular_response")) {
			setGroupInstance();
			mQuestionAnswerViewWithoutEdit.hideEditButton();
		} else if (mQuestionAnswerViewWithoutEdit.getQuestionnaireState().equalsIgnoreCase("completed_response")) {
			continueToFormFetch(getCompletedOrSurveyCallback());
		}
	}

	@Override
	public void continueToFormFetch(final IListener<Form> responseListener) {
		// The form is looked up by the revision it was last published in, not by form id, and the
		// outcome is delivered only through responseListener.
		mQuestionAnswerViewWithoutEdit.getFormDataOperation().getFormById(
				mQuestionAnswerViewWithoutEdit.getRevisionLastPublishedIn(),
				responseListener
		);
	}

	/**
	 * Success goes straight to setQuestionAnswer. Both failure overloads log and retry with
	 * setFormIfFormRevisionChanges, so a failed revision lookup can still show the form.
	 */
	private IListener<Form> getCompletedOrSurveyCallback() {
		return new IListener<Form>() {

			@Override
			public void onSuccess(Form formSuccess) {
				setQuestionAnswer(formSuccess);
			}

			@Override
			public void onFailure(String string) {
				LogUtils.e(TAG, "*** FunctionName: getCompletedOrSurveyCallback(); " +
						"error message: " + string);
				setFormIfFormRevisionChanges();
			}

			@Override
			public void onFailure(int failure) {
				LogUtils.e(TAG, "*** FunctionName: getCompletedOrSurveyCallback(); " +
						"error message: " + failure);
				setFormIfFormRevisionChanges();
			}
		};
	}

	/**
	 * This is the fallback path: it reads the form by form id through the view's Realm instance.
	 * If that also yields null, nothing further happens and the list is never built.
	 */
	private void setFormIfFormRevisionChanges() {
		Form form = mQuestionAnswerViewWithoutEdit.getFormDataOperation().getFormByFormId(mQuestionAnswerViewWithoutEdit.getFormId(),
				mQuestionAnswerViewWithoutEdit.getRealmInstance()
		);
		LogUtils.d(TAG, "*** FunctionName: setFormIfFormRevisionChanges: form id: " +
				mQuestionAnswerViewWithoutEdit.getFormId());
		if (form != null) {
			LogUtils.d(TAG, "*** FunctionName: setFormIfFormRevisionChanges:  form is not null");
			setQuestionAnswer(form);
		}
	}

	@Override
	public void setQuestionAnswer(Form getForm) {
		// A null form is ignored silently. setSurveyInfo must run before fetchQuestions, because
		// fetchQuestions reads the form back through the view's getForm.
		if (getForm != null) {
			setSurveyInfo(getForm);
			LogUtils.d(TAG, "*** FunctionName: getSurveyCallback(): on success form title: " +
					getForm.getTitle() + " form question size: " + getForm.getQuestionCount());
			fetchQuestions();
		}
	}

	private void setSurveyInfo(Form getForm) {
		mQuestionAnswerViewWithoutEdit.setForm(getForm);
		setFormEditMode(getForm);
		mQuestionAnswerViewWithoutEdit.setToolbarTitle(getForm.getTitle());
		// Sync state is true for every state except "completed_response", so on the completed path
		// from createQuestionList it is always false.
		mQuestionAnswerViewWithoutEdit.setmSyncState(
				!mQuestionAnswerViewWithoutEdit.getQuestionnaireState().equalsIgnoreCase("completed_response"));
	}

	private void setFormEditMode(Form getForm) {
		// This only ever hides the button. Missing form settings count as not editable, and an
		// editable form leaves the button as it was.
		if (getForm.getFormSettings() == null || !getForm.getFormSettings().isResponseEditable())
			mQuestionAnswerViewWithoutEdit.hideEditButton();
	}

	private void fetchQuestions() {
		mQuestionAnswerViewWithoutEdit.getFormDataOperation().getParentQuestions(mQuestionAnswerViewWithoutEdit.getForm(),
				getVisibleListener()
		);
	}

	/**
	 * Failures are only logged. The list is then never added or shown, and the int failure is
	 * turned into text with AppUtils.getString.
	 */
	private IListener<RealmList<Question>> getVisibleListener() {
		return new IListener<RealmList<Question>>() {
			@Override
			public void onSuccess(RealmList<Question> questionSuccess) {
				LogUtils.d(TAG, "*** FunctionName: getVisibleListener(): " +
						"survey question size: " + questionSuccess.size());
				addDependentQuestionToQuestions(questionSuccess);
			}

			@Override
			public void onFailure(String string) {
				LogUtils.e(TAG, "*** FunctionName: " +
						" \t getVisibleListener(): error " + string);
			}

			@Override
			public void onFailure(int failure) {
				LogUtils.e(TAG, "*** FunctionName: " +
						" \t getVisibleListener(): error " + AppUtils.getString(failure));
			}
		};
	}

	/**
	 * The tabular path runs synchronously: it titles the toolbar with the group child label and
	 * takes the group's questions by group id, with no form fetch.
	 */
	private void setGroupInstance() {
		mQuestionAnswerViewWithoutEdit.setToolbarTitle(mQuestionAnswerViewWithoutEdit.getGroupChildLabel());
		RealmList<Question> getParentQuestions = mQuestionAnswerViewWithoutEdit.getFormDataOperation().getGroupQuestionsByGroupId(
				mQuestionAnswerViewWithoutEdit.getGroupId());
		addDependentQuestionToQuestions(getParentQuestions);
	}

	// Adds questions that became visible through rules, then sorts and shows the list
	private void addDependentQuestionToQuestions(RealmList<Question> questionsList) {
		RealmResults<VisibilityStatus> getVisibilityStatusByResponseId;
		// A non-empty group label id narrows the visibility lookup to this response's group and
		// label (flag false). Otherwise every record for the response is used (flag true).
		if (mQuestionAnswerViewWithoutEdit != null && !mQuestionAnswerViewWithoutEdit.getGroupLabelId().isEmpty()) {
			getVisibilityStatusByResponseId = mQuestionAnswerViewWithoutEdit.getRuleDataOperation()
					.getQuestionVisibilityStatusByResponseId(
							mQuestionAnswerViewWithoutEdit.getResponseId(),
							mQuestionAnswerViewWithoutEdit.getGroupId(),
							mQuestionAnswerViewWithoutEdit.getGroupLabelId(),
							false
					);
		} else {
			getVisibilityStatusByResponseId = mQuestionAnswerViewWithoutEdit.getRuleDataOperation()
					.getQuestionVisibilityStatusByResponseId(
							mQuestionAnswerViewWithoutEdit.getResponseId(),
							true
					);
		}
		int getVisibilityStatusSize = getVisibilityStatusByResponseId.size();
		if (getVisibilityStatusSize > 0) {
			for (int i = 0; i < getVisibilityStatusSize; i++) {
				if (getVisibilityStatusByResponseId.get(i).isVisible()) {
					Question getQuestionById = mQuestionAnswerViewWithoutEdit.getFormDataOperation().getQuestionById(
							getVisibilityStatusByResponseId.get(i).getQuestionId());
					// Only visible records whose question exists and is not already in the list
					// are appended. For example, with list [A, B] and records C visible, B visible
					// and D hidden, only C is added, giving [A, B, C] before sorting.
					if (getQuestionById != null && !questionsList.contains(getQuestionById)) {
						LogUtils.d(TAG, "*** FunctionName:  " +
								"addDependentQuestionToQuestions: + add questions: "
								+ getQuestionById.getObjectId());
						questionsList.add(getQuestionById);
					}
				}
			}
		}
		// The list is sorted after the merge, so the appended questions take their comparator
		// order. addQuestions must precede setQuestionRecyclerView so the recycler is set up with
		// the full list.
		Collections.sort(questionsList, new QuestionComparator());
		mQuestionAnswerViewWithoutEdit.addQuestions(questionsList);
		mQuestionAnswerViewWithoutEdit.setQuestionRecyclerView();
	}

}
