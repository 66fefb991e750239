/*
 * Feeds the country picker list. It reads the countries from the phone holder view and creates one
 * CountryHolder per row, each wired to the shared picker listener. Rows are bound from a filtered
 * list, which each search rebuilds from the full list before refreshing the whole list.
 */
package com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Country;
import com.evrilix.collect.plus.questionnaire.holder.phoneHolder.IPhoneHolderView;
import com.evrilix.collect.plus.util.LogUtils;

import java.util.ArrayList;

public class CountryListAdapter extends RecyclerView.Adapter<CountryHolder> {

  /******************************************************************************
   * Data members
   ******************************************************************************/
  private final String       TAG               = CountryListAdapter.class.getSimpleName();
  private Context            mContext;
  private LayoutInflater     mLayoutInflater;
  private ArrayList<Country> mCountries;
  /**
   * onBindViewHolder and getItemCount read only this list; mCountries stays the source that each
   * search starts from.
   */
  private ArrayList<Country> mFilterCountryList;
  private ArrayFilter        filter;
  private CountryPickerListener mListener;

  public CountryListAdapter(Context context, IPhoneHolderView iPhoneHolderView, CountryPickerListener mListener) {
    this.mContext = context;
    this.mListener = mListener;
    this.mCountries = iPhoneHolderView.getCountryList();
    this.mFilterCountryList = iPhoneHolderView.getCountryList();
    this.mLayoutInflater = LayoutInflater.from(mContext);
  }

  @Override
  public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mLayoutInflater.inflate(R.layout.country_row_item, parent, false);
    return new CountryHolder(mContext, view, mListener);
  }

  @Override
  public void onBindViewHolder(CountryHolder holder, int position) {
    holder.createCountryItem(mFilterCountryList.get(position), position);
  }

  @Override
  public int getItemCount() {
    return mFilterCountryList.size();
  }

  // Filters country list for search
  public ArrayFilter getFilter() {
    // Created on first use and reused for every later search.
    if (filter == null) {
      filter = new ArrayFilter();
    }
    return filter;
  }

  public class ArrayFilter {

    public void performFiltering(String filterString) {
      mFilterCountryList = new ArrayList<Country>();
      // A null or empty query restores every country. Otherwise a country matches when its name
      // contains the query ignoring case, or its dial code contains the lowercased query. For
      // example, "ind" matches the name "India".
      if (filterString != null && filterString.length() > 0) {
        LogUtils.d(TAG, " filter value: " + filterString);
        for (int i = 0; i < mCountries.size(); i++) {
          if (mCountries.get(i).getName().toLowerCase().contains(filterString.toLowerCase()) ||
              mCountries.get(i).getDialCode().contains(filterString.toLowerCase())) {
            mFilterCountryList.add(mCountries.get(i));
          }
        }
      } else {
        mFilterCountryList.addAll(mCountries);
      }
      // The whole list is refreshed because a search can add or drop rows anywhere.
      notifyDataSetChanged();
    }
  }
}
