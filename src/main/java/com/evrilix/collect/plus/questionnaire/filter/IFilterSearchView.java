/*
 * Lets the presenter read the search inputs and data access and change the progress bar and
 * suggestion list, without depending on the activity class.
 */
package com.evrilix.collect.plus.questionnaire.filter;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;

import java.util.HashMap;
import java.util.List;

public interface IFilterSearchView {
  Context getContext();
  IAnswerDataOperation getAnswerDataOperation();
  String getQuestionId();
  HashMap<String, String> getFilterValueMap();
  void showLoadingProgressBar();
  void hideLoadingProgressBar();
  void clearList();
  void addSuggestions(List<String> suggestions);
  String getBaselineFormId();
  boolean isOnlineMode();
}
