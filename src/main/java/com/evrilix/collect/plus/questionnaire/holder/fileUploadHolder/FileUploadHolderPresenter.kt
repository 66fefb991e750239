/*
 * Decides what a file-upload question shows and clears its answer, building on
 * QuestionHolderPresenter. On bind it runs the base binding and shows a limit line for question
 * type 33, made from the display names of the supported MIME types and the maximum file size. It
 * then picks the answered or unanswered view callback, depending on whether the answer holds a
 * usable media item. Clearing goes through the view's answerDataOperation and reports success back
 * to the view. The view is taken as IFileUploadHolderView and cast to IQuestionHolderView for the
 * base class, so one object must implement both.
 */
package com.evrilix.collect.plus.questionnaire.holder.fileUploadHolder

import com.evrilix.collect.plus.R
import com.evrilix.collect.plus.data.model.Answer
import com.evrilix.collect.plus.data.model.MediaAnswer
import com.evrilix.collect.plus.data.model.Question
import com.evrilix.collect.plus.data.model.getDisplayNames
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter
import com.evrilix.collect.plus.util.LogUtils
import com.evrilix.collect.plus.util.listener.IListener

/**
 * Presenter Class for all FileUploadHolder
 *
 */
class FileUploadHolderPresenter(val fileUploadHolderView: IFileUploadHolderView) : QuestionHolderPresenter(fileUploadHolderView as IQuestionHolderView), IFileUploadHolderPresenter {
    private val TAG = "FileUploadHolderPresenter"

    override fun bindQuestionDefaultView(question: Question) {
        // Base binding runs first; the file-specific view state set afterwards overlays it.
        super.bindQuestionDefaultView(question)
        showAllViewsDependingUponViewState(question)
    }

    private fun showAllViewsDependingUponViewState(question: Question) {
        val answer = getAnswer(question)
        val questionType = QuestionnaireUtils.getQuestionType(question)

        // 33 is the file upload question type
        if (questionType == 33) {
            // File upload questions without supportedMimeTypes show an empty type list here.
            val questionLimitString = getQuestionLimitString(question) ?: ""
            val questionFileSizeLimit = getQuestionFileSizeLimit(question)
            // With no settings at all the arguments become "" and 10, so the line still renders,
            // with an empty type list.
            val questionLimitText = fileUploadHolderView.getStringById(R.string.file_question_limit, questionLimitString, questionFileSizeLimit)
            fileUploadHolderView.showQuestionLimit(questionLimitText)
        }

        // Answered means the answer yields a media item under the rules of the private
        // getMediaAnswer below; otherwise the unanswered path runs.
        val mediaAnswer = getMediaAnswer(answer)

        if (mediaAnswer != null)
            fileUploadHolderView.applyChangesIfAnswered(mediaAnswer)
        else {
            // The base class decides whether the unanswered warning styling applies to this
            // question and answer.
            val applyShowWarning = showUnansweredWarning(question,answer)
            fileUploadHolderView.applyChangesIfAnswerTextIsEmpty(applyShowWarning)
        }
    }

    private fun getQuestionLimitString(question: Question): String? {
        val displayableStrings = question.settings?.supportedMimeTypes

        return if (displayableStrings != null)
            getDisplayNames(displayableStrings)
        else
            null
    }

    private fun getQuestionFileSizeLimit(question: Question): Int {
        val mbLimit = question.settings?.maxFileSize
        // Falls back to 10 when the settings or maxFileSize is null.
        return mbLimit ?: 10
    }

    /**
     * Implementation of [IFileUploadHolderPresenter.onClearAnswerClick]
     *
     * Clears the answer of the question and notifies the view once it is cleared.
     *
     * @param question
     */
    override fun onClearAnswerClick(question: Question) {
        // Passes the question's objectId with ids held by the view; only success updates the view,
        // through notifyAnswerSaved.
        fileUploadHolderView.answerDataOperation
                .clearAnswer(question.objectId, fileUploadHolderView.responseId, fileUploadHolderView.groupId, fileUploadHolderView.groupLabelId, getClearAnswerCallback())
    }

    private fun getClearAnswerCallback(): IListener<Answer> {
        return object : IListener<Answer> {
            override fun onSuccess(cancelledAnswer: Answer) {
                fileUploadHolderView.notifyAnswerSaved()
            }

            /**
             * Both failure overloads only log, so a failed clear leaves the view unchanged; the
             * resource-id variant resolves its text through the view.
             */
            override fun onFailure(errorMessage: String) {
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: $errorMessage")
            }

            override fun onFailure(resourceId: Int) {
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: ${fileUploadHolderView.getStringById(resourceId)}")
            }
        }
    }

    /**
     * This method takes a [Question] and return [MediaAnswer]
     * @param  question
     *
     * @return [MediaAnswer] or null
     */
    override fun getMediaAnswer(question: Question): MediaAnswer? = getMediaAnswer(getAnswer(question))

    /**
     * This method takes a [Answer] and returns [MediaAnswer]
     * @param  answer
     *
     * @return [MediaAnswer] or null
     */
    private fun getMediaAnswer(answer: Answer?): MediaAnswer? =
            if (answer != null && answer.state != null && !answer.state.equals("inactive", true) && answer.media?.size ?: 0 > 0 && answer.media[0]?._id != null)
                /**
                 * Returns the first media item only when the answer exists, its state is non-null
                 * and not "inactive" in any letter case, media is non-empty, and the first item
                 * has a non-null _id. For example, state "INACTIVE" with one media item yields
                 * null, so the question shows as unanswered.
                 */
                answer.media[0]
            else null

    /**
     * Delegates to the base class query for this question's answer, which may be null.
     */
    private fun getAnswer(question: Question): Answer? = getAnswerByQuery(question)
}
