package com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Country;

import java.lang.reflect.Field;
import java.util.Locale;

public class CountryHolderPresenter implements ICountryHolderPresenter {

  ICountryHolderView mCountryHolderView;

  public CountryHolderPresenter(ICountryHolderView iCountryHolderView) {
    this.mCountryHolderView = iCountryHolderView;
  }

  /**
   * Prepare country item
   * @param country country whose name, dial code and flag are shown
   */
  @Override
  public void prepareCountryListItem(Country country) {
    // Title is name, two spaces, then dial code in brackets. For example, "Chile" and "56" give
    // "Chile  (56)".
    mCountryHolderView.setCountryTitle(country.getName()+"  ("+country.getDialCode()+")");
    // Locale.ENGLISH keeps "I" lowercasing to "i" in every device locale. For example, code "IN"
    // looks up drawable "flag_in".
    String flagName = "flag_" + country.getCode().toLowerCase(Locale.ENGLISH);
    mCountryHolderView.setCountryIcon(getResId(flagName));
  }

  /**
   * Gets resource id
   * @param resourceName of the icon
   * @return resourceId of the icon, or -1 if not found
   */
  private int getResId(String resourceName) {
    try {
      // Looked up by field name through reflection; a missing flag yields -1 instead of throwing.
      Field idField = R.drawable.class.getField(resourceName);
      return idField.getInt(null);
    } catch (Exception e) {
      return -1;
    }
  }
}
