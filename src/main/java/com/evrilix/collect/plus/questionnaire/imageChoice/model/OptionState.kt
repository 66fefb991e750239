/*
 * Holds one list row's option, whether it is selected and selectable, and its view type.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice.model

import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode

data class OptionState(
  var multiChoiceOption: MultipleChoiceOptionCode? = null,
  var stateSelected: Boolean,
  var selectable: Boolean,
  var viewItemType: Int
)
