/*
 * Displays and drives one file-upload question inside the questionnaire list, as a QuestionHolder.
 * Binding stores the question and hands it to FileUploadHolderPresenter, which calls back into
 * applyChangesIfAnswered or applyChangesIfAnswerTextIsEmpty to show or hide the file name and
 * size. The select button checks editability, requests storage permission, marks the question
 * current on the adapter and then opens the file picker. bindFileUploadView must run before any
 * click, because the click handler reads mQuestion.
 */
package com.evrilix.collect.plus.questionnaire.holder.fileUploadHolder

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import butterknife.BindView

import com.tbruyelle.rxpermissions2.RxPermissions
import com.evrilix.collect.plus.R
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation
import com.evrilix.collect.plus.data.model.MediaAnswer
import com.evrilix.collect.plus.data.model.Question
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter
import com.evrilix.collect.plus.util.ActivityUtils
import com.evrilix.collect.plus.util.AppUtils
import com.evrilix.collect.plus.util.DebouncedOnClickListener
import com.evrilix.collect.plus.util.ImageUtil
import com.evrilix.collect.plus.util.LogUtils

import java.io.File

class FileUploadHolder(context : Context, itemView : View,
                       answerDataOperation : IAnswerDataOperation,
                       responseId : String, isFlagged : Boolean,
                       questionAnswerAdapter : QuestionAnswerAdapter) : QuestionHolder(context, itemView, responseId, questionAnswerAdapter, answerDataOperation, isFlagged), IFileUploadHolderView
{
    // Set only by bindFileUploadView; a click before the first bind would throw
    // UninitializedPropertyAccessException.
    lateinit var mQuestion : Question
    private val TAG = FileUploadHolder::class.java.simpleName
    private var mPosition : Int = 0
    val mQuestionAnswerAdapter = questionAnswerAdapter

    @BindView(R.id.file_details_separator)
    lateinit var fileDetailSeparator : View

    @BindView(R.id.file_name_textView)
    lateinit var fileNameTextView : TextView

    @BindView(R.id.select_file_button)
    lateinit var fileSelectionButton : Button

    @BindView(R.id.file_size_textView)
    lateinit var fileSizeTextView : TextView

    // Built with this holder as its view, so the presenter's callbacks land on the overrides in
    // this class.
    val fileUploadHolderPresenter: IFileUploadHolderPresenter = FileUploadHolderPresenter(this)

    val activityUtils = ActivityUtils(context)

    // The question is stored before the presenter binds it, so both the presenter callbacks and
    // later clicks see the current question.
    fun bindFileUploadView(question: Question, position: Int, isFlagged: Boolean) {
        setFlagged(isFlagged)
        mQuestion = question
        mPosition = position
        fileUploadHolderPresenter.bindQuestionDefaultView(question)
        // Replaces any earlier listener on the button; the handler reads mQuestion when clicked,
        // so it acts on the most recently bound question.
        setOnClickListener()
    }

    @SuppressLint("CheckResult")
    fun setOnClickListener() {
        fileSelectionButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View?) {
                // A question that is not editable only gets a snackbar, and no permission is
                // requested.
                if(fileUploadHolderPresenter.checkEditable(mQuestion)) {
                    // RxPermissions needs an Activity; any other context logs an exception and
                    // shows a fixed message instead.
                    if (context is Activity) {
                        // request storage permission before opening the file picker
                        RxPermissions(context as Activity)
                                .b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe({
                                    if (!it)
                                        mQuestionAnswerAdapter.showSnackbar(R.string.storage_permission_denied_message)
                                    else {
                                        // The adapter holds this question as current before the
                                        // picker opens.
                                        mQuestionAnswerAdapter.setCurrentQuestion(mQuestion)
                                        try {
                                            activityUtils.navigateToFilePickerActivity()
                                        } catch (t : RuntimeException) {
                                            LogUtils.sendCrashlyticsLogError(t)
                                            mQuestionAnswerAdapter.showSnackbar(t.message)
                                        }
                                    }
                                }, {
                                    // An error in the permission stream is shown to the user the
                                    // same way as a denial, and is also logged.
                                    mQuestionAnswerAdapter.showSnackbar(R.string.storage_permission_denied_message)
                                    LogUtils.sendCrashlyticsLogError(it)
                                })
                    } else {
                        mQuestionAnswerAdapter.showSnackbar("Unable to select file, please try again later.")
                        LogUtils.sendCrashlyticsLogError(Exception("Context not instance of Activity"))
                    }
                } else {
                    questionAnswerAdapter.showSnackbar(R.string.not_editable_not_flagged)
                }
            }
        })
    }

    override fun getStringById(id: Int) : String =
            context.getString(id)

    // Lets the presenter format a resource with one string and one int argument, which it uses for
    // the file-type and size-limit line.
    override fun getStringById(id: Int, stringArg: String, size: Int) : String =
            context.getString(id, stringArg, size)

    private fun showFileView(file: File, fileName: String) {
        showFileDetailsView(true, file, fileName)
    }

    private fun hideFileView() {
        fileDetailSeparator.visibility = View.GONE
        showFileDetailsView(false)
    }

    @SuppressLint("SetTextI18n")
    private fun showFileDetailsView(show: Boolean, file: File? = null, fileName: String? = null) {
        // When show is true the details become visible and the button reads change_file; when
        // false they are gone and the button reads select_file.
        val viewVisibility = if (show) View.VISIBLE else View.GONE
        val fileSelectionText = if (show) R.string.change_file else R.string.select_file

        fileSelectionButton.setText(fileSelectionText)
        fileNameTextView.visibility = viewVisibility
        fileSizeTextView.visibility = viewVisibility
        fileDetailSeparator.visibility = viewVisibility

        // Text is filled only when showing with a file; when hiding, the old text stays but its
        // views are gone.
        if (show && file != null) {
            val fileSize = AppUtils.humanReadableByteCount(file.length(), true)

            fileNameTextView.text = context.getString(R.string.file_name, fileName)
            fileSizeTextView.text = context.getString(R.string.file_size, fileSize)
        }
    }

    override fun applyChangesIfAnswerTextIsEmpty(shouldShowUnansweredWarning: Boolean) {
        changeBackgroundOfQuestionNumberIfNotAnswered(shouldShowUnansweredWarning)
        hideFileView()
    }

    override fun applyChangesIfAnswered(mediaAnswer: MediaAnswer) {
        // The stored file is looked up by the media answer's _id, and the name falls back to the
        // untitled string when sourceFileName is null.
        val file = ImageUtil.loadMediaFileFromStorage(context, mediaAnswer._id)
        val fileName = mediaAnswer.sourceFileName ?: context.getString(R.string.untitled)
        val fileExists = file != null && file.exists()

        // If the file is missing or cannot be loaded, the details are hidden, but the question
        // number is still styled as answered below.
        if (fileExists)
            showFileView(file, fileName)
        else if (!fileExists)
            hideFileView()

        changeBackgroundOfQuestionNumberIfAnswered()
    }
}
