/*
 * Actions the language screen forwards to its presenter, from button clicks to initial display and
 * stored-language marking.
 */
package com.evrilix.collect.plus.start.changeLanguage;

public interface IChangeLanguagePresenter {

    void skipClicked();

    void backClicked();


    void displayView(String viewStatus);

    void onSelectLanguageClick(int selectedIndex);

    void setCurrentSelectedLanguage();

    void initializeSharedPreference();

}
