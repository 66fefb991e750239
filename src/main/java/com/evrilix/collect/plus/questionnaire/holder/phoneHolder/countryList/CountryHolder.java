/*
 * Shows one country row in the picker. The holder passes the Country to its presenter, which calls
 * back setCountryTitle and setCountryIcon on this holder. A tap on the row sends the stored
 * country's name, code and dial code to the picker listener.
 */
package com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Country;

public class CountryHolder extends RecyclerView.ViewHolder implements ICountryHolderView {

  /******************************************************************************
   * Data members
   ******************************************************************************/
  @BindView(R.id.country_row_icon)
  ImageView       countryIcon;
  @BindView(R.id.country_row_title)
  TextView        countryTitle;
  private Context mContext;
  private ICountryHolderPresenter mCountryHolderPresenter;
  private CountryPickerListener mListener;
  /**
   * Kept from the latest createCountryItem call, so a click reports the country the row shows now,
   * even after the holder is reused for another position.
   */
  private Country mCountry;
  private int     mPosition;

  public CountryHolder(Context context, View itemView, CountryPickerListener mListener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.mContext = context;
    this.mListener = mListener;

    // The presenter gets this holder as its view, so prepareCountryListItem results land on this
    // row's widgets.
    mCountryHolderPresenter = new CountryHolderPresenter(this);
  }

  // Creates country item
  public void createCountryItem(Country country, int position) {
    this.mCountry = country;
    mCountryHolderPresenter.prepareCountryListItem(country);
  }

  // Sets country title
  @Override
  public void setCountryTitle(String title) {
    countryTitle.setText(title);
  }

  // Sets country icon
  @Override
  public void setCountryIcon(int resId) {
    // resId comes from the presenter's flag lookup and is -1 when no drawable matches the country
    // code.
    countryIcon.setImageResource(resId);
  }

  // On country item click
  @OnClick(R.id.country_item_layout)
  public void onCountryItemClick() {
    mListener.onSelectCountry(mCountry.getName(), mCountry.getCode(), mCountry.getDialCode());
  }
}
