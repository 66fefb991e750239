/*
 * Shows a question's filter entities in a RecyclerView and narrows them by a typed search string.
 * At construction the adapter takes the holder view's entity list as both its full set and its
 * displayed list. ArrayFilter then rebuilds the displayed list from the full set on each search.
 * The selected entity is not stored here: get and setSelectedFilterEntity go through the holder
 * view, so the item holders built by this adapter and the holder share one selection.
 */
package com.evrilix.collect.plus.questionnaire.holder.filterHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.filterHolder.filterEntitiesItemHolder.FilterEntitiesItemHolder;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.RealmList;

public class FilterEntitiesAdapter extends RecyclerView.Adapter<FilterEntitiesItemHolder>
{
    private static final String TAG = "FilterEntitiesAdapter";
    private ArrayFilter filter;
    /**
     * Rows currently shown. It starts as the same object as originalFilterEntities and is replaced
     * by a new list on every filter pass.
     */
    private RealmList<FilterEntity> filterEntities;
    private Context mContext;
    private IFilterHolderView mFilterHolderView;
    private LayoutInflater mLayoutInflater;
    private Question mQuestion;
    /**
     * The full set that every filter pass reads from. Nothing in this class adds to it or removes
     * from it.
     */
    private RealmList<FilterEntity> originalFilterEntities;


    /**
     * Generator for the filterEntities Adapter for RecyclerView
     *
     * @param mContext Context.
     * @param question mQuestion.
     * @param filterHolderView Filter Holder View
     */
    public FilterEntitiesAdapter(Context mContext, Question question, IFilterHolderView filterHolderView)
    {
        this.mContext = mContext;
        mFilterHolderView = filterHolderView;
        mLayoutInflater = LayoutInflater.from(this.mContext);
        mQuestion = question;
        filterEntities =  mFilterHolderView.getFilterEntitiesList();
        originalFilterEntities =  mFilterHolderView.getFilterEntitiesList();
    }

    @Override
    public FilterEntitiesItemHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = mLayoutInflater.inflate(R.layout.option_view, parent, false);
        return new FilterEntitiesItemHolder(mContext, itemView, mQuestion, this, mFilterHolderView);
    }

    @Override
    public void onBindViewHolder(FilterEntitiesItemHolder holder, int position)
    {
        // position indexes the filtered list, so after a search it no longer matches positions in
        // originalFilterEntities.
        holder.createView(position, filterEntities.get(position));
    }

    @Override
    public int getItemCount()
    {
        return filterEntities.size();
    }

    public FilterEntity getSelectedFilterEntity()
    {
        return mFilterHolderView.getSelectedEntity();
    }

    public void setSelectedFilterEntity(FilterEntity filterEntity)
    {
        mFilterHolderView.setSelectedEntity(filterEntity);
    }

    public RealmList<FilterEntity> getEntitiesList()
    {
        return filterEntities;
    }

    public ArrayFilter getFilter()
    {
        // The filter is created on first use and reused after that.
        if (filter == null)
        {
            filter = new ArrayFilter();
        }
        return filter;
    }


    public class ArrayFilter
    {
        public void performFiltering(String prefixString)
        {
            // A new list is needed because both fields start out as the same object, and filling
            // that shared list would alter the full set.
            filterEntities = new RealmList<>();
            LogUtils.d(TAG, "*** FunctionName:  Prefix string : " + prefixString);
            if (prefixString != null && prefixString.length() > 0)
                for (int i = 0; i < originalFilterEntities.size(); i++)
                {
                    // The match is a case-insensitive substring test on the label: prefix "ban"
                    // keeps "Urban Area" and "BANK" but drops "Bay".
                    if (originalFilterEntities.get(i).getLabel().toLowerCase().contains(prefixString.toLowerCase()))
                    {
                        filterEntities.add(originalFilterEntities.get(i));
                    }
                }
            else
            {
                // A null or empty prefix restores every entity in its original order.
                filterEntities.clear();
                filterEntities.addAll(originalFilterEntities);
            }
            // Tells the RecyclerView to rebind against the new list and its new item count.
            notifyDataSetChanged();
        }
    }
}
