/*
 * Callbacks the row presenter uses to read the response and group context, and to set a row's text
 * and one of its four styles in the question search list.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionSearch;

public interface IQuestionSearchHolderView {
    void showQuestionTitle(String questionTitle);

    void showQuestionNumber(String questionNumber);

    String getGroupId();

    String getResponseId();

    String getGroupLabelId();

    void changeQuestionNumberBackgroundIfNormalQuestion();

    void changeQuestionNumberBackGroundIfSection();

    void changeQuestionNumberBackGroundIfGroup();

    void changeQuestionNumberBackgroundIfAnswered();

    void showQuestionType(String questionType);

    void showAnswer(String questionAnswers);
}
