/*
 * Callback that reports the country a user tapped in the picker.
 */
package com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList;

public interface CountryPickerListener {

  // Listener for country picking
  void onSelectCountry(String name, String code, String dialCode);
}
