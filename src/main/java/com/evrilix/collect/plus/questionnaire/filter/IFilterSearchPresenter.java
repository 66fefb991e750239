/*
 * Actions the search screen asks of its presenter, from a typed search to cleanup on destroy.
 */
package com.evrilix.collect.plus.questionnaire.filter;

import java.util.ArrayList;

public interface IFilterSearchPresenter {
  void performFiltering(String text);
  void getOfflineFilterSuggestions(String queryString);
  void fetchFilterSuggestions(String queryString);
  ArrayList<String> fetchOriginalFilterSuggestions();
  void onDestroy();
}
