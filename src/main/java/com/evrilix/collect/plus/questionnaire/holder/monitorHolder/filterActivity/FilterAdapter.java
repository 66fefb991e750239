/*
 * Feeds the monitor's filter display values into a RecyclerView, one FilterItemHolder per value.
 * Through the activity's view interface, each holder can reach the data operations, the shared
 * filter map, online mode and the baseline form id.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.MonitorValue;
import com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity.filterItemHolder.FilterItemHolder;

import io.realm.RealmList;

import java.util.HashMap;

public class FilterAdapter extends RecyclerView.Adapter<FilterItemHolder>
{
    private IFilterView mFilterView;

    private Context mContext;

    private RealmList<MonitorValue> filterValues;
    private LayoutInflater mLayoutInflater;

    FilterAdapter(IFilterView filterView)
    {
        mContext = filterView.getContext();
        mFilterView = filterView;
        // The list is taken once here. Later calls to getFilterQuestionIds return new lists this
        // adapter does not see, so a changed filter set needs a new adapter.
        filterValues = filterView.getFilterQuestionIds();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override public FilterItemHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = mLayoutInflater.inflate(R.layout.filter_item_2, parent, false);
        return new FilterItemHolder(view, mContext, this);
    }

    @Override public void onBindViewHolder(FilterItemHolder filterItemHolder, int position)
    {
        filterItemHolder.createItemView(filterValues.get(position));
    }

    @Override public int getItemCount()
    {
        // With zero values the presenter shows the no-filter layout and never creates this
        // adapter.
        return filterValues.size();
    }

    public IFormDataOperation getFormDataOperation()
    {
        return mFilterView.getFormDataOperation();
    }

    public HashMap<String, String> getFilterValuesHashMap()
    {
        // Returns the activity's current map, not a copy, so holders see the same entries that
        // Apply later saves.
        return mFilterView.getFilterValuesHashMap();
    }

    public IAnswerDataOperation getAnswerDataOperation() { return mFilterView.getAnswerDataOperation(); }

    public boolean isOnlineMode() { return mFilterView.isOnlineMode(); }

    public String getBaselineFormId() { return mFilterView.getBaselineFormId(); }
}
