/*
 * Declares the view side of a phone number question on top of the date holder view: it keeps the
 * chosen country code and dial code, exposes the typed country and number text, loads the country
 * list through a callback, and shows errors or closes the entry dialog.
 */
package com.evrilix.collect.plus.questionnaire.holder.phoneHolder;

import com.evrilix.collect.plus.data.model.Country;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.IDateHolderView;
import com.evrilix.collect.plus.util.listener.IListener;

import java.util.ArrayList;

public interface IPhoneHolderView extends IDateHolderView {
    void setDialCode(String dialCode);

    String getDialCode();

    String getDefaultCountryCode();

    void setDefaultCountryCode(String countryCode);

    ArrayList<Country> getCountryList();

    String getCountryCodeWithDialCode();

    String getPhoneNumber();

    void prepareCountryList(IListener<ArrayList<Country>> listener);

    void showErrorMessage(int messageId);

    void dismissPhoneNumberDialog();
}
