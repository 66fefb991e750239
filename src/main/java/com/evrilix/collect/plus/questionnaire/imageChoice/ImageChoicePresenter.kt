/*
 * Drives an image choice question screen: it turns a question's active options into OptionState
 * rows, keeps those rows and a pair of special-option flags in step as the user taps, checks the
 * selected count against limits, and saves the selection. initAdapter has to run before
 * handleOptionClick or isWithinLimits, because both read optionsWithStateList. After a save,
 * saveCallback runs RuleComputation on the stored answer and passes its visibility rows to
 * processVisibilityStatus. That method stores or reorders shown questions and removes answers of
 * hidden ones. getVisibleQuestions separately builds a sorted question list from the form,
 * adjusted by stored visibility rows.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice

import com.evrilix.collect.plus.R
import com.evrilix.collect.plus.base.BasePresenter
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation
import com.evrilix.collect.plus.data.model.Answer
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode
import com.evrilix.collect.plus.data.model.Question
import com.evrilix.collect.plus.data.model.VisibilityStatus
import com.evrilix.collect.plus.questionnaire.imageChoice.model.OptionState
import com.evrilix.collect.plus.questionnaire.imageChoice.model.getCommaSeperatedOptions
import com.evrilix.collect.plus.questionnaire.imageChoice.model.toSelectedOptionsList
import com.evrilix.collect.plus.questionnaire.rules.RuleComputation
import com.evrilix.collect.plus.util.LogUtils
import com.evrilix.collect.plus.util.QuestionComparator
import com.evrilix.collect.plus.util.listener.IListener
import com.evrilix.collect.plus.util.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.realm.Realm
import io.realm.RealmList
import java.util.Collections
import java.util.Random
import java.util.concurrent.TimeUnit

class ImageChoicePresenter<V : IImageChoiceView, I : IImageChoiceInteractor>
(
        interactor: I,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable

) : BasePresenter<V, I>(interactor, schedulerProvider, compositeDisposable), IImageChoicePresenter<V, I> {

    companion object {
        const val TAG = "ImageChoicePresenter"
    }

    /**
     * Rows shown by the view, one per active option. initAdapter and the copy helpers replace this
     * list, and multi-select clicks mutate its rows in place.
     */
    var optionsWithStateList: ArrayList<OptionState> = ArrayList()

    /**
     * Records whether an aota or nota row is selected in multi-select mode. initAdapter restores
     * it from saved answers, and every multi-select click updates it.
     */
    var specialState = SpecialState(false, false)

    /**
     * Holds the comma-joined text from getCommaSeperatedOptions for the last selection passed to
     * saveChoiceOptions.
     */
    var answerText: String = ""

    data class SpecialState(var aotaSelected: Boolean, var notaSelected: Boolean)

    /**
     * check if options require optionsShuffling and return randomised options
     *
     */

    override fun getActiveOptions(question: Question, shuffle: Boolean): RealmList<MultipleChoiceOptionCode> {
        /**
         * Active non-special options go into the list first, so the shuffle below can reorder them
         * without moving special options.
         */
        val nonSpecialAcme = question.choiceOptions.where()
                .equalTo("isActive", true)
                .notEqualTo("type", "special")
                .sort("displayOrder")
                .findAll()

        val specialAcme = question.choiceOptions.where()
                .equalTo("isActive", true)
                .equalTo("type", "special")
                .sort("displayOrder")
                .findAll()

        val acmeSimpleList = RealmList<MultipleChoiceOptionCode>()

        acmeSimpleList.addAll(nonSpecialAcme)

        if(question.settings != null && question.settings.isOptionRandomised && shuffle) {
            // The shuffle is seeded from the view's randomSeed, so the same seed yields the same
            // order. Special options are appended afterwards in displayOrder and so always come
            // last.
            Collections.shuffle(acmeSimpleList, Random(mvpView.randomSeed.toLong()))
        }

        acmeSimpleList.addAll(specialAcme)

        return acmeSimpleList
    }

    override fun initAdapter(questionId: String, formDataOperation: FormDataOperation, answered: List<MultipleChoiceOptionCode>) {
        val question = formDataOperation.getQuestionById(questionId)
        val freshList = ArrayList<OptionState>()

        // With saved answers the options are not shuffled and follow displayOrder. Each row is
        // marked selected if its id matches any answered option id.
        if(answered.isNotEmpty()) {
            getActiveOptions(question, false).forEach { multipleChoiceOptionCode ->
                var flag = false
                answered.forEach { answeredOptions ->
                    if(multipleChoiceOptionCode.id == answeredOptions.id) flag = true
                }
                freshList.add(OptionState(multipleChoiceOptionCode, flag, true, 200))
            }

            // Restores the special flags from saved answers. Each call overwrites both flags, so
            // if both nota and aota rows are selected, the later row in the list decides.
            freshList.forEach {
                if(it.stateSelected && it.multiChoiceOption?.systemCode == "nota") {
                    changeSpecialState(aota = false, nota = true)
                } else if(it.stateSelected && it.multiChoiceOption?.systemCode == "aota") {
                    changeSpecialState(aota = true, nota = false)
                }
            }
        } else {
            Observable.fromIterable(getActiveOptions(question, true))
                    .map {
                        freshList.add(OptionState(it, false, true, 200))
                    }.subscribe()
        }

        optionsWithStateList = freshList

        // If there are no active options, the view shows the empty screen instead of building an
        // adapter.
        if(optionsWithStateList.isEmpty()) {
            mvpView.renderEmptyScreen()
        } else {
            mvpView.initAndSetAdapter(freshList)
        }
    }

    private fun changeSpecialState(aota: Boolean, nota: Boolean) {
        specialState.aotaSelected = aota
        specialState.notaSelected = nota
    }

    /**
     * Single-select helper that returns copies: only the tapped row flips, and every other row is
     * cleared. Tapping the already selected row therefore leaves nothing selected.
     */
    private fun resetAllButUpdateAtPosition(position: Int): ArrayList<OptionState> {
        val updatedList = ArrayList<OptionState>()
        optionsWithStateList.forEachIndexed { index, optionState ->
            if(index == position) {
                updatedList.add(optionState.copy(stateSelected = !optionState.stateSelected))
            } else {
                updatedList.add(optionState.copy(stateSelected = false))
            }
        }

        return updatedList
    }

    /**
     * Returns a copied list with the row at position set to selected. A position of -1, which the
     * find helpers return when nothing matches, equals no index, so the copy comes back unchanged.
     */
    private fun updateStateAtPosition(position: Int, selected: Boolean): ArrayList<OptionState> {
        val updatedList = ArrayList<OptionState>()
        optionsWithStateList.forEachIndexed { index, optionState ->
            if(index == position) {
                updatedList.add(optionState.copy(stateSelected = selected))
            } else {
                updatedList.add(optionState.copy())
            }
        }

        return updatedList
    }

    /**
     * Classifies a row. Options not typed special are simple. Special options are nota when their
     * systemCode lacks aota, otherwise aota. Example: type special with systemCode nota gives
     * "nota".
     */
    private fun getOptionTypeFromOption(option: OptionState): String {
        return if(
                option.multiChoiceOption?.type != null &&
                option.multiChoiceOption?.type == "special"
        )
            // a special option without a system code is treated as "all of the above"
            if(option.multiChoiceOption?.systemCode != null)
                if(option.multiChoiceOption?.systemCode?.contains("aota") == true)
                    "aota"
                else
                    "nota"
            else
                "aota"
        else
            "simple"

    }

    /**
     * Matches systemCode exactly and returns -1 when no row has aota.
     */
    private fun findAotaPosition(): Int = optionsWithStateList.indexOfFirst {
        it.multiChoiceOption?.systemCode  == "aota"
    }

    private fun findNotaPosition(): Int = optionsWithStateList.indexOfFirst {
        it.multiChoiceOption?.systemCode == "nota"
    }

    /**
     * Applies a tap at position to optionsWithStateList, then pushes the whole list to the view.
     * Single-select taps leave specialState untouched.
     */
    override fun handleOptionClick(position: Int, singleSelect: Boolean) {

        if(singleSelect) {

            optionsWithStateList = resetAllButUpdateAtPosition(position)

        } else {
            val option = optionsWithStateList[position]
            when (getOptionTypeFromOption(option)) {

                "simple" -> {
                    // Deselecting a simple row clears a selected aota row, because no longer all
                    // rows are chosen. Selecting a simple row clears a selected nota row. Both
                    // flags are reset afterwards.
                    if(option.stateSelected) {
                        if (specialState.aotaSelected) optionsWithStateList = updateStateAtPosition(findAotaPosition(), false)
                    } else {
                        if (specialState.notaSelected) optionsWithStateList = updateStateAtPosition(findNotaPosition(), false)
                    }
                    // After updateStateAtPosition this row is a fresh copy, while option still
                    // refers to the earlier object. option.stateSelected therefore still holds the
                    // state from before the tap.
                    optionsWithStateList[position].stateSelected = !option.stateSelected
                    changeSpecialState(aota = false, nota = false)
                }

                "aota" -> {
                    // Every row except nota, aota included, is set to the opposite of aota's state
                    // before the tap, and nota is cleared. Example: with aota unselected, all
                    // non-nota rows become selected and aotaSelected becomes true.
                    val stateOfSelfAota = option.stateSelected
                    optionsWithStateList.forEach {
                        if (it.multiChoiceOption?.systemCode == "nota") it.stateSelected = false
                        else it.stateSelected = !stateOfSelfAota
                    }
                    changeSpecialState(aota = !stateOfSelfAota, nota = false)
                }

                else -> { // NOTA
                    if (option.stateSelected) {
                        changeSpecialState(aota = false, nota = false)
                    } else {
                        optionsWithStateList.forEach { it.stateSelected = false }
                        changeSpecialState(aota = false, nota = true)
                    }
                    optionsWithStateList[position].stateSelected = !option.stateSelected
                }

            }
        }

        updateViewState(optionsWithStateList, position)

    }

    /**
     * For rows typed image or simple, the view gets false and the positions in the order aota,
     * nota. For other types it gets true and receives notaPos before aotaPos.
     */
    fun updateViewState(updatedList: ArrayList<OptionState>, position: Int) {
        val notaPos = findNotaPosition()
        val aotaPos = findAotaPosition()

        if (updatedList[position].multiChoiceOption?.type == "image" || updatedList[position].multiChoiceOption?.type == "simple")
            mvpView.updateOptions(updatedList, false, position, aotaPos, notaPos)
        else
            mvpView.updateOptions(updatedList, true, position, notaPos, aotaPos)
    }

    /**
     * Counts the selected rows. It returns false with a message when the count is below minSize,
     * checked first, or above maxSize; otherwise it returns true with an empty string. Example:
     * minSize 3 with one row selected gives toBeSelected 2, so the plural " more images" suffix is
     * used.
     */
    override fun isWithinLimits(minSize: Int, maxSize: Int) : Pair<Boolean, String> {
        val currentSize = optionsWithStateList.toSelectedOptionsList().size

        when {
            currentSize < minSize -> {
                val toBeSelected = minSize - currentSize
                // With nothing selected, the message counts from zero, and toBeSelected under 2
                // here means exactly 1.
                return if(currentSize == 0) {
                    if(toBeSelected < 2) Pair(false, "Select at least 1 image")
                    else Pair(false, "Select at least ${minSize - currentSize} images")
                } else {
                    val diff = if(toBeSelected < 2) " more image" else " more images"
                    Pair(false, "Select ${" " + (minSize - currentSize) + diff}")
                }
            }
            currentSize > maxSize -> {
                return Pair(false,"You can only select $maxSize images")
            }
        }

        return Pair(true, "")
    }

    override fun saveChoiceOptions(
            selectedList: List<MultipleChoiceOptionCode>,
            responseId: String,
            objectId: String,
            questionTypeCode: String,
            sessionId: String,
            groupLabelQuestionId: String,
            groupLabelId: String,
            childQuestionId: String?,
            questionVersionId: Int,
            isDraft: Boolean,
            determinesAutoFill: Boolean

    ) {
        // answerText keeps the text from getCommaSeperatedOptions. The saved entity instead gets
        // its text from getCommaSeparatedOptionText, which skips aota rows, so the two strings can
        // differ.
        val commaSeperatedText = selectedList.getCommaSeperatedOptions()
        answerText = commaSeperatedText

        // The outcome of the save arrives through saveCallback, which starts rule evaluation on
        // success. getRealmList is called twice, producing two separate lists from the same
        // selection.
        mvpView.answerDataOperation.updateOrCreateMultipleChoiceEntity(
                responseId,
                objectId,
                questionTypeCode,
                sessionId,
                groupLabelQuestionId,
                groupLabelId,
                childQuestionId,
                questionVersionId,
                isDraft,
                getRealmList(selectedList),
                getCommaSeparatedOptionText(getRealmList(selectedList)),
                saveCallback()
        )
    }

    /**
     * Copies the options into a new, unmanaged RealmList, as the save call expects a RealmList.
     */
    private fun getRealmList(list: List<MultipleChoiceOptionCode>): RealmList<MultipleChoiceOptionCode> {
        val realmList = RealmList<MultipleChoiceOptionCode>()
        realmList.addAll(list)
        return realmList
    }

    /**
     * Joins option labels with ", " and skips rows whose systemCode is aota. Example: labels A,
     * aota, B give "A, B".
     */
    private fun getCommaSeparatedOptionText(selectionList: RealmList<MultipleChoiceOptionCode>): String {
        var returnString = StringBuilder()
        val listSize = selectionList.size
        for(x in 0 until listSize) {
            val option = selectionList[x]
            if(option.systemCode == "aota") continue
            if(x == 0) returnString = StringBuilder(option.label) else returnString.append(", ").append(option.label)
        }
        return returnString.toString()
    }

    private fun saveCallback(): IListener<Answer> {
        return object : IListener<Answer> {
            override fun onSuccess(answer: Answer) {
                // The ids of the saved options, the answer text and whether the answer's state is
                // active are all fed to the rule engine.
                val optionIDs = answer.options.map { it.id }


                mvpView.showLoading()

                val ruleComputation = RuleComputation(
                        mvpView.visibleQuestionsList,
                        answer.questionId,
                        answer.responseId,
                        answer.text,
                        optionIDs,
                        answer.state == "active",
                        answer.responseVersionNumber,
                        mvpView.questionGroupId,
                        mvpView.questionGroupLabelId,
                        answer.sessionId
                )

                // The subscription is registered in compositeDisposable. Results are delayed 1000
                // ms and handled on the main thread, where visibility changes are applied before
                // the view is told the save succeeded.
                compositeDisposable.add(
                        ruleComputation.evaluateRulesAsync()
                                .delay(1000,TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Consumer { resultList ->
                                    processVisibilityStatus(resultList,answer.responseId,mvpView.questionGroupId,mvpView.questionGroupLabelId,answer.sessionId,answer.versionNumber)
                                    LogUtils.d(TAG, "*** FunctionName: size of visible items: ${resultList.size}")
                                    LogUtils.d(TAG, "*** FunctionName: size of visible items: $resultList")
                                    mvpView.hideLoading()
                                    mvpView.saveSuccess(answer.text)

                                }, Consumer { error ->
                                    mvpView.hideLoading()
                                    // On rule failure the loading indicator is hidden and the
                                    // saved text is still passed to the view.
                                    mvpView.ruleCompuatationFailed(answer.text)//to update the answer in UI
                                    LogUtils.sendCrashlyticsLogError(error)
                                    error.printStackTrace()
                                }



                                )
                )
            }

            /**
             * A string error is replaced by the generic save_error resource, while the id overload
             * below forwards its id unchanged.
             */
            override fun onFailure(errorMessage: String) {
                mvpView.onError(R.string.save_error)
            }

            override fun onFailure(errorMessageId: Int) {
                mvpView.onError(errorMessageId)
            }

        }
    }


    override fun getAnsweredList(answerDataOperation: AnswerDataOperation,
                                 realm: Realm,
                                 responseId: String,
                                 questionId: String,
                                 responseOrigin: String?,
                                 groupLabelId: String) : List<MultipleChoiceOptionCode>  {
        // If there is no answer, its state is null or its state is "inactive", an empty list is
        // returned; otherwise the stored answer's own options list is returned.
        val liveAnswer: Answer? = answerDataOperation.getAnswerByQuery(realm, responseId, questionId, responseOrigin, groupLabelId)

        return if(liveAnswer?.state == null || liveAnswer.state == "inactive")
            ArrayList()
        else
            liveAnswer.options
    }

    /**
     * A missing or invalid form yields an empty list. When both group ids are non-empty, the
     * group's questions are used; otherwise parent questions are used, and an empty result there
     * also yields an empty list. The list is sorted with QuestionComparator before stored
     * visibility rows adjust it.
     */
    override fun getVisibleQuestions(formId: String, groupId: String, groupLabelId: String,responseId: String): List<Question> {
        val form = mvpView.formDao.getFormByFormId(formId)
        var questionsList = RealmList<Question>()
        if (form != null && form.isValid) {
            if (!groupId.isNullOrEmpty() && !groupLabelId.isNullOrEmpty()) {
                //Group Question
                questionsList = mvpView.formDao.getGroupQuestionsByGroupId(groupId)
            } else {
                val parentQuestions = mvpView.formDao.getParentQuestions(form)
                if (parentQuestions.isNullOrEmpty().not() && parentQuestions.isValid && parentQuestions.isNotEmpty()) {
                    questionsList.addAll(mvpView.formDao.getParentQuestions(form))
                } else {
                    return ArrayList<Question>()
                }
            }
            Collections.sort(questionsList, QuestionComparator())

            return addDependantQuestions(questionsList,groupId, groupLabelId, responseId)
        } else {
            return ArrayList<Question>()
        }
    }


    /**
     * Applies rule results in order. A visible row whose question formDao does not know is saved
     * from the row's own question, if the row has one. Dynamic-label questions then get the row's
     * order and subOrder when both are set. A hidden row removes the stored answer for the
     * question's objectId, which is null if the question is not found. saveCallback passes
     * answer.sessionId as responseOrigin and answer.versionNumber as questionVersionId.
     */
    fun processVisibilityStatus(resultList: List<VisibilityStatus>, responseId: String, groupId: String, groupLabelId: String, responseOrigin: String, questionVersionId: Int) {
        val listSize = resultList.size
        if (listSize > 0) {

            for (entryIndex in 0 until listSize) {

                var question = mvpView.formDao.getQuestionById(resultList[entryIndex].questionId)

                when {
                    resultList[entryIndex].isVisible -> {
                        //Question visible

                        if (question == null) {
                            if (resultList[entryIndex].question  != null) {
                                //handle scenario where question should have been added with order and sub order
                                question = mvpView.formDao.saveGroupLabelQuestion(resultList[entryIndex].question)
                            }
                        }

                        if (question != null && question.isDynamicLabel) {
                            if (resultList[entryIndex].order != null && resultList[entryIndex].subOrder != null) {

                                mvpView.formDao.updateQuestionOrderAndSubOrder(question, resultList[entryIndex].order, resultList[entryIndex].subOrder)
                            }
                        }
                    }
                    else -> {
                        //Question invisible
                        //Function in Answer datastore to delete previous answers that have been saved
                        mvpView.answerDataOperation.removeAnswerEntityDueToConditionality(question?.objectId, responseId, groupId, groupLabelId, responseOrigin, questionVersionId)
                    }
                }

            }
        }
    }


    /**
     * Find visible dependant questions
     */

    private fun addDependantQuestions(mainQuestionList: MutableList<Question>, groupId: String, groupLabelId: String, responseId: String): List<Question> {

        // If either group id is empty, visibility rows are read for the whole response with flag
        // true. With both ids present, rows are scoped to that group and label with flag false.
        var resultList: List<VisibilityStatus>
        if (groupId.isNullOrEmpty() || groupLabelId.isNullOrEmpty()) {
            resultList = mvpView.ruleDao.getQuestionVisibilityStatusByResponseId(responseId, true)
        } else {
            resultList = mvpView.ruleDao.getQuestionVisibilityStatusByResponseId(responseId, groupId, groupLabelId, false)
        }

        val listSize = resultList.size
        if (listSize > 0) {

            // Each row adds a visible question not yet in the list or removes a hidden one that
            // is. Rows whose question formDao cannot find are ignored, and both checks rely on
            // Question equality through contains.
            for (entryIndex in 0 until listSize) {

                val question = mvpView.formDao.getQuestionById(resultList[entryIndex].questionId)

                when {
                    resultList[entryIndex].isVisible -> {
                        //Question visible, must be added if it hasn't been added yet
                        if (question != null && !mainQuestionList.contains(question)) {
                            mainQuestionList.add(question)
                        }
                    }
                    else -> {
                        if (question != null && mainQuestionList.contains(question)) {
                            mainQuestionList.remove(question)
                        }
                    }
                }

            }

        }
        // Sorts again because added questions were appended at the end, then returns a read-only
        // copy of the mutated list.
        Collections.sort(mainQuestionList, QuestionComparator())

        return mainQuestionList.toList()
    }

}
