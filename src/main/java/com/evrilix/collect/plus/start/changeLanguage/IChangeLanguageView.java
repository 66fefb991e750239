/*
 * Callbacks the presenter and adapter use to drive the language screen: toggling back and skip,
 * marking a position, leaving.
 */
package com.evrilix.collect.plus.start.changeLanguage;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;

public interface IChangeLanguageView {
    Context getContext();

    void navigateToMainActivity();


    void hideSkipOption();

    void showSkipOption();

    void showBackOption();

    void hideBackOption();

    void setCurrentIndexInAdapter(int index);

    void setOrientation();

    void triggerRebirth();

    ArrayList<String> getLanguageArrayList();

    /**
     * ChangeLanguageActivity meets this with the getResources it inherits from Activity.
     */
    Resources getResources();
}
