/*
 * Lists filter tags from a RealmList of key-value pairs, with one TagViewHolder per pair showing
 * the pair's value. The shared listener receives the pair when a tag is tapped.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorEntityHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmList;

public class FilterTagsAdapter extends RecyclerView.Adapter<TagViewHolder>
{
    /**
     * The list reference is read on each count and bind, so changes to it appear only after the
     * adapter is notified.
     */
    private RealmList<KeyValuePair> filterValuesArray;
    private Context context;
    private IListener<KeyValuePair> listener;

    public FilterTagsAdapter(Context context,RealmList<KeyValuePair> filterValues, IListener<KeyValuePair> listener)
    {
        this.filterValuesArray = filterValues;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with the constructor's context rather than the parent's.
        View tagView = LayoutInflater.from(context).inflate(R.layout.filter_tag_item, parent, false);
        return new TagViewHolder(tagView, listener);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position)
    {
        holder.createTagView(filterValuesArray.get(position));
    }

    @Override
    public int getItemCount()
    {
        return  filterValuesArray.size();
    }
}
