/*
 * Decides what the language screen shows and does, keeping its state in shared preferences under
 * "appLanguage" and "isLanguageShown". It maps a list position to a language code when the user
 * confirms a choice, and maps the stored code back to a position when the screen opens, so both
 * switches must follow the same order as the view's list. Choosing a language saves the code and
 * then asks the view to call triggerRebirth.
 */
package com.evrilix.collect.plus.start.changeLanguage;

import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.util.PreferenceUtils;

public class ChangeLanguagePresenter implements IChangeLanguagePresenter {


    private final String TAG = ChangeLanguagePresenter.class.getSimpleName();
    /**
     * Every action here reaches the screen only through this interface.
     */
    IChangeLanguageView iChangeLanguageView;

    public ChangeLanguagePresenter(IChangeLanguageView iChangeLanguageView) {
        this.iChangeLanguageView = iChangeLanguageView;
    }

    @Override
    public void initializeSharedPreference() {
        PreferenceUtils.setSharedPreferencesBoolean(BootstrapApplication.getContext().getApplicationContext(), "isLanguageShown", true);
    }

    @Override
    public void skipClicked() {
        iChangeLanguageView.navigateToMainActivity();
    }

    @Override
    public void backClicked() {
        iChangeLanguageView.navigateToMainActivity();
    }

    @Override
    public void displayView(String viewStatus) {

        // For the two known statuses exactly one of back and skip ends up visible; any other
        // string changes neither.
        if (viewStatus.equals("showBack")) {
            iChangeLanguageView.showBackOption();
            iChangeLanguageView.hideSkipOption();
        } else if (viewStatus.equals("showSkip")) {
            iChangeLanguageView.showSkipOption();
            iChangeLanguageView.hideBackOption();
        }
    }

    @Override
    public void onSelectLanguageClick(int selectedIndex) {

        // Positions 0 to 8 map to codes in list order, e.g. index 3 saves "th"; any other index,
        // such as -1 or 9, falls back to "en".
        switch (selectedIndex) {
            case 0:
                changeLocalization("en");
                break;
            case 1:
                changeLocalization("fr");
                break;
            case 2:
                changeLocalization("es");
                break;
            case 3:
                changeLocalization("th");
                break;
            case 4:
                changeLocalization("hi");
                break;
            case 5:
                changeLocalization("gu");
                break;
            case 6:
                changeLocalization("mr");
                break;
            case 7:
                changeLocalization("or");
                break;
            case 8:
                changeLocalization("ta");
                break;
            default:
                changeLocalization("en");
                break;
        }
    }

    @Override
    public void setCurrentSelectedLanguage() {
        String locale = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(), "appLanguage");
        // A missing or empty preference counts as English, so on first launch position 0 is
        // marked.
        if (locale == null || locale.isEmpty())
            locale = "en";


        switch (locale) {
            case "fr":
                iChangeLanguageView.setCurrentIndexInAdapter(1);
                break;
            case "es":
                iChangeLanguageView.setCurrentIndexInAdapter(2);
                break;

            case "th":
                iChangeLanguageView.setCurrentIndexInAdapter(3);
                break;
            case "hi":
                iChangeLanguageView.setCurrentIndexInAdapter(4);
                break;
            case "gu":
                iChangeLanguageView.setCurrentIndexInAdapter(5);
                break;
            case "mr":
                iChangeLanguageView.setCurrentIndexInAdapter(6);
                break;
            case "or":
                iChangeLanguageView.setCurrentIndexInAdapter(7);
                break;
            case "ta":
                iChangeLanguageView.setCurrentIndexInAdapter(8);
                break;
            // English and any unknown language select the first entry
            case "en":
            default:
                iChangeLanguageView.setCurrentIndexInAdapter(0);
                break;
        }


    }


    private void changeLocalization(String locale) {
        // The code is written before the view's triggerRebirth is called, so the preference
        // already holds the new language when that call runs.
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext(), "appLanguage", locale);
        iChangeLanguageView.triggerRebirth();
    }


}
