/*
 * Feeds a list of suggestion strings to a RecyclerView and builds the row holders. The list given
 * to the constructor is kept and changed in place by clearList and addSuggestions, and the
 * screen's empty state depends on its size.
 */
package com.evrilix.collect.plus.questionnaire.filter;

import android.content.Context;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FilterSuggestionsAdapter
    extends RecyclerView.Adapter<FilterSuggestionViewHolder> {

  private Context           mContext;
  private ArrayList<String> suggestions;

  /**
   * The list is kept by reference, not copied, so later clears and merges change the caller's list
   * too.
   */
  FilterSuggestionsAdapter(Context context, ArrayList<String> originalSuggestions) {
    mContext = context;
    suggestions =  originalSuggestions;
  }

  @Override
  public FilterSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater
        .from(mContext)
        .inflate(android.R.layout.simple_list_item_1, parent, false);
    // The context must also implement ClickManager, or the cast fails when the first row is
    // created; FilterSearchActivity does.
    return new FilterSuggestionViewHolder(v, (FilterSuggestionViewHolder.ClickManager) mContext);
  }

  @Override public void onBindViewHolder(FilterSuggestionViewHolder holder, int position) {
    holder.setText(suggestions.get(position));
  }

  @Override public int getItemCount() { return suggestions.size(); }

  /**
   * Does not notify the RecyclerView; the following addSuggestions call does that.
   */
  void clearList() { suggestions.clear(); }

  // Merges the fetched suggestions with the current ones without duplicates
  void addSuggestions(List<String> fetchedSuggestions) {

    // ArraySet keeps each string once, so ["b","a"] merged with ["a","c"] gives three entries, in
    // the set's own order rather than either list's order.
    ArraySet<String> set = new ArraySet<>(fetchedSuggestions);
    set.addAll(suggestions);
    clearList();
    suggestions.addAll(set);

    notifyDataSetChanged();
  }
}
