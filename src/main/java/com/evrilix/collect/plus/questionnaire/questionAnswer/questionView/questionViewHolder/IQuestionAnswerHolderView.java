/*
 * Defines what the question-holder presenter can tell one row to show and what it can ask of that
 * row. The show and hide calls render an answer as text, audio, video, image, map, image choice or
 * feedback. Paired calls switch between question and section layouts, set the question number's
 * answered or unanswered style, and toggle the go-to image icon. The getters supply the group,
 * response, session, sync and data-access context.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionView.questionViewHolder;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.TabularColumn;

import io.realm.RealmResults;

import java.io.File;

public interface IQuestionAnswerHolderView {

	void showAnswer(String answer);

	/**
	 * These two calls are opposites: one shows the question and answer and hides the section, and
	 * the other does the reverse, taking a section colour.
	 */
	void showQuestionAnswerViewAndHideSection();

	void hideQuestionAnswerViewAndShowSection(int sectionColor);

	void showQuestionTitle(String questionTitle);

	void setSectionTitle(String sectionTitle);

	void setAudioFile(File audioFile);

	void setVideoViewIfAnswered(File videoFile);

	void setImageViewIfAnswered(File imageFile);

	void setMapIfAnswered(String locationPoints,
						  boolean isSelected);

	void setmTabularColumns(RealmResults<TabularColumn> mTabularColumns);

	void showQuestionNumber(String numberText);

	void hideGoToImageView();

	void showGoToImageView();

	void changeQuestionNumberBackgroundIfAnswered();

	void changeQuestionNumberBackgroundIfUnanswered();

	void setSectionHelpTextView(String helpTextViewString);

	void hideSectionHelpTextView();

	void hideAnswerView();

	String getGroupId();

	String getGroupLabelId();

	String getResponseId();

	int getResponseVersionNumber();

	boolean getSyncState();

	String getSessionId();

	IFormDataOperation getFormDataOperation();

	Context getContext();

	String getGroupLabelQuestionId();

	String getGroupChildLabel();

	/**
	 * Each call passes one image-choice answer with its file path and text, and isLast marks the
	 * final one.
	 */
	void showImageChoiceAnswer(String imageFilePath,
							   String answerText,
							   boolean isLast);

	void showFeedbackAnswer(String answer, int faceNo);

	boolean getDialogIsNotVisible();
}
