package com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList;

/**
 * Row view written by the presenter; resId is -1 when no flag drawable exists.
 */
public interface ICountryHolderView {

  // Set country title
  void setCountryTitle(String title);

  // Set country icon
  void setCountryIcon(int resId);
}
