/*
 * Feeds the language names into the RecyclerView, one language_item row per entry, and holds the
 * selected position that the activity reads when the select button is pressed. Each holder is
 * given the adapter itself along with its view.
 */
package com.evrilix.collect.plus.start.changeLanguage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.changeLanguage.languageHolder.LanguageItemHolder;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageItemHolder> {

    private Context mContext;
    private IChangeLanguageView mChangeLanguageView;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> languageList;
    /**
     * Defaults to 0 until setSelectedLanguageIndex is called; any int is kept as given, and the
     * presenter treats unknown positions as English.
     */
    private int mSelectedIndex;

    public LanguageAdapter(IChangeLanguageView changeLanguageView) {

        mChangeLanguageView = changeLanguageView;
        mContext = mChangeLanguageView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        // Keeps the activity's own list object, so its size and order drive getItemCount and
        // onBindViewHolder.
        languageList = mChangeLanguageView.getLanguageArrayList();

    }

    @Override
    public LanguageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.language_item, parent, false);
        return new LanguageItemHolder(view, this);
    }

    @Override
    public void onBindViewHolder(LanguageItemHolder holder, int position) {
        holder.createLanguageItemView(languageList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public void setSelectedLanguageIndex(int index) {
        mSelectedIndex = index;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }
}
