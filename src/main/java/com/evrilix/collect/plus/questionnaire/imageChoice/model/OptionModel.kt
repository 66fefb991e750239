/*
 * Helpers over option lists: they pick out the selected real options, join their labels, and check
 * a selection against a question's limits. validate runs its checks in a fixed order and returns
 * false at the first one that fails, and true only if all of them pass.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice.model

import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode
import com.evrilix.collect.plus.data.model.Question
import com.evrilix.collect.plus.questionnaire.imageChoice.ImageChoiceAdapter

fun List<OptionState>.toSelectedOptionsList(): List<MultipleChoiceOptionCode> {
  // Buttons rows and entries with no multiChoiceOption are dropped.
  val selectedOptions = filter { it.stateSelected && it.viewItemType == ImageChoiceAdapter.VIEW_TYPE_OPTION
    }.map { it.multiChoiceOption }.filterNotNull()
  return selectedOptions
}

fun List<MultipleChoiceOptionCode?>.getCommaSeperatedOptions(): String {
  var result = ""
  val size = size
  forEachIndexed { index, multipleChoiceOptionCode ->
    val label = multipleChoiceOptionCode?.label ?: ""
    result += label
    // A null option adds an empty label but still gets its comma, so [A, null, B] gives "A,,B",
    // and an empty list gives an empty string.
    if (index != size - 1) {
      result += ","
    }
  }
  return result
}

fun List<MultipleChoiceOptionCode?>.validate(
  min: Int = Int.MIN_VALUE,
  max: Int = Int.MAX_VALUE,
  question: Question?): Boolean {

  val data = this
  val size = data.size
  val errorsList = mutableListOf<String>()
  if (question == null) {
    errorsList.add("Null question")
    return false
  }

  // 1. Basic size comparison checks
  if (size > max) {
    errorsList.add("Selected more options than maxiumum allowed.")
    return false
  }
  if (size < min) {
    errorsList.add("Selected less options than minimum.")
    return false
  }

  // 2. Check for duplicates
  val groupedData = data.groupingBy { it?.id }.eachCount()
  val filteredDuplicateData = groupedData.filter { it.value > 1 }
  if (filteredDuplicateData.isNotEmpty()) {
    errorsList.add("Duplicate items present in selection.")
    return false
  }

  // 3. Check if  AOTA and NOTA are present together
  // special type item present with 1. aota and nota tag.
  val isAota = data.any {
    it?.type == "special" && it.systemCode == "aota"
  }
  val isNota = data.any {
    it?.type == "special" && it.systemCode == "nota"
  }
  if (isAota && isNota) {
    errorsList.add("Aota, nota present together.")
    return false
  }

  // 4. Check if  inactive option selected.
  val choiceOptions = question?.choiceOptions
  val totalOptionsCount = choiceOptions?.size ?: 0
  // The count covers all of the question's options, active or not, so for a question with no
  // choiceOptions only an empty selection passes.
  if (size > totalOptionsCount) {
    errorsList.add("More options selected than available")
    return false
  }

  val anyNonActiveOptions = data.any { it?.isActive == false }
  if (anyNonActiveOptions) {
    errorsList.add("Inactive option selected.")
    return false
  }

  // 3a. Check if aota present but allOptions not selected
  val simpleOptionsCount = choiceOptions?.filter { it.isActive }
    ?.count { it?.type == "simple" || it?.type == "image" }
  if (isAota) {
    // The aota entry is itself one of the selected items, so with 3 active simple or image options
    // the selection must hold exactly 4.
    if (simpleOptionsCount == null || (size - 1) != simpleOptionsCount) {
      errorsList.add("Aota present but all options not selected.")
      return false
    }
  }

  return true
}
