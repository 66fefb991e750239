/*
 * An autocomplete adapter for survey titles that filters by case-insensitive substring. Two lists
 * are kept: mSurveyTitlesOriginal is the source that filtering searches, and mSurveyTitlesFull is
 * what getCount, getItem and getView show. Both start as the constructor's list. Each filter pass
 * replaces mSurveyTitlesFull with its result, and a notification then makes the dropdown re-read
 * it.
 */
package com.evrilix.collect.plus.filter.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

public class SurveyNameAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {
    Context                               mContext;
    ArrayFilter                           mFilter;
    int                                   layoutResourceId;

    AutoCompleteItemHolder                autoCompleteItemHolder;

    /**
     * After construction both fields refer to the caller's list. A non-empty filter builds a new
     * list, so narrowing the shown titles never alters the source.
     */
    ArrayList<String>                     mSurveyTitlesOriginal   = new ArrayList<>();
    ArrayList<String>                     mSurveyTitlesFull       = new ArrayList<>();

    public SurveyNameAutoCompleteAdapter(Context context, int layoutResourceId, ArrayList<String> surveyTitlesInLocalStore) {
        super(context, layoutResourceId, surveyTitlesInLocalStore);
        this.mContext = context;
        this.mSurveyTitlesOriginal = surveyTitlesInLocalStore;
        this.mSurveyTitlesFull = surveyTitlesInLocalStore;
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public int getCount() {
        // Count and items come from the current filtered list, not from the list given to the
        // superclass.
        return mSurveyTitlesFull.size();
    }

    @Override
    public String getItem(int position) {
        return mSurveyTitlesFull.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // A recycled row already carries its holder in its tag, so only new rows are inflated.
        if (row != null) {
            autoCompleteItemHolder = (AutoCompleteItemHolder) row.getTag();
        } else {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(layoutResourceId, parent, false);
            autoCompleteItemHolder = new AutoCompleteItemHolder(row);
            row.setTag(autoCompleteItemHolder);
        }

        autoCompleteItemHolder.autocompleteItemTextView.setText(mSurveyTitlesFull.get(position));
        return row;
    }

    /**
     * extend the filter class for custom filtering to handle CAPS in String or other special cases
     */
    @Override
    public Filter getFilter() {
        // Created lazily, giving one filter per adapter.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {
        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // If the source list is null, the shown list becomes the source.
            if (mSurveyTitlesOriginal == null) {
                synchronized (lock) {
                    mSurveyTitlesOriginal = mSurveyTitlesFull;
                }
            }

            // An empty or null constraint returns the whole source list itself, not a copy.
            if (constraint == null || constraint.length() == 0) {

                synchronized (lock) {
                    results.values = mSurveyTitlesOriginal;
                    results.count = mSurveyTitlesOriginal.size();
                }
            } else {
                // Both sides are lowercased and contains is used, so "sur" matches "Health Survey"
                // as well as "Survey One".
                String prefixString = constraint.toString().toLowerCase();

                ArrayList<String> values = mSurveyTitlesOriginal;
                int count = values.size();

                ArrayList<String> newValues = new ArrayList<String>(count);

                for (int i = 0; i < count; i++) {
                    String item = values.get(i);
                    if (item.toLowerCase().contains(prefixString)) {
                        newValues.add(item);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;

        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            //noinspection unchecked
            if (results.values != null) {
                // Swaps in the new shown list. With no values it falls back to an empty list so
                // getCount returns 0.
                mSurveyTitlesFull = (ArrayList<String>) results.values;
            } else {
                mSurveyTitlesFull = new ArrayList<String>();
            }

            // With no matches the data is reported as invalidated rather than changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }

    }
}
