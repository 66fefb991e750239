package com.evrilix.collect.plus.util.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Country;
import com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList.CountryHolder;
import com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList.CountryPickerListener;
import com.evrilix.collect.plus.util.LogUtils;

import java.util.ArrayList;

/**
 * Feeds a RecyclerView with country rows built by CountryHolder, and narrows the shown rows
 * through a search filter. It keeps two lists: mCountries is the full source and
 * mFilterCountryList holds what is shown, and getItemCount and onBindViewHolder both read the
 * second one. ArrayFilter rebuilds the shown list from the source and refreshes the view, so
 * positions always index into the latest filtered list.
 */
public class CountryPickerAdapter extends RecyclerView.Adapter<CountryHolder> {

  public static final String TAG = CountryPickerAdapter.class.getSimpleName();
  LayoutInflater mLayoutInflater;
  CountryPickerListener mListener;
  Context mContext;
  ArrayFilter mFilter;
  private ArrayList<Country> mCountries;
  private ArrayList<Country> mFilterCountryList;

  public CountryPickerAdapter(Context mContext, ArrayList<Country> countries, CountryPickerListener countryPickerListener) {
    this.mContext = mContext;
    this.mLayoutInflater = LayoutInflater.from(mContext);
    this.mCountries = countries;
    // Both fields start as the same list; filtering always assigns a new list to
    // mFilterCountryList, so the source list is left unchanged.
    this.mFilterCountryList = countries;
    this.mListener = countryPickerListener;
  }

  @Override
  public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    //simply create the view and pass it to CountryHolder
    View view = mLayoutInflater.inflate(R.layout.country_row_item, parent, false);
    return new CountryHolder(mContext, view, mListener);
  }

  @Override
  public void onBindViewHolder(CountryHolder holder, int position) {
    //let the holder bind the country at this position
    holder.createCountryItem(mFilterCountryList.get(position), position);
  }


  @Override
  public int getItemCount() {
    return mFilterCountryList.size();
  }

  /**
   * @return a filter that filters data based on a constraint
   */
  public ArrayFilter getFilter() {
    // One filter instance is created lazily and reused for every search.
    if (mFilter == null)
      mFilter = new ArrayFilter();
    return mFilter;
  }

  public class ArrayFilter {
    /**
     * list will be filtered based on search text entered, matching with country name or dial code
     *
     * @param searchText text entered in the search field
     */
    public void performFiltering(String searchText) {
      mFilterCountryList = new ArrayList<>();
      if (searchText != null && searchText.length() > 0) {
        LogUtils.d(TAG, " filter value: " + searchText);
        for (int i = 0; i < mCountries.size(); i++) {
          // Names match case-insensitively, so "an" matches "Canada"; dial codes match against the
          // lower-cased text, so "+1" matches any dial code containing "+1".
          if (mCountries.get(i).getName().toLowerCase().contains(searchText.toLowerCase()) || mCountries.get(i).getDialCode().contains(searchText.toLowerCase())) {
            mFilterCountryList.add(mCountries.get(i));
          }
        }
      } else {
        // Null or empty text restores every country in source order.
        mFilterCountryList.addAll(mCountries);
      }
      // The whole list is redrawn after each filter pass rather than only the changed rows.
      notifyDataSetChanged();
    }
  }

}
