/*
 * Contract for filling one country row's view from a Country.
 */
package com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList;

import com.evrilix.collect.plus.data.model.Country;

public interface ICountryHolderPresenter {

  // Prepares country list item
  void prepareCountryListItem(Country country);
}
