package com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment;

/**
 * Presenter contract for the managers list. The view passes in the search text, and the presenter
 * decides which of the view's layouts is shown.
 */
public interface IManagerFragmentPresenter {

    /**
     * Initialize values for the presenter.
     */
    void initializeValues();

    /**
     * Fetch users from the local database.
     *
     * @param searchString                string to search
     * @param isNoDeviceLayoutApplicable pass true, if you want to enable no device layout,
     *                                   otherwise pass false.
     */
    void fetchManagersFromLocalDatabase(String searchString, boolean isNoDeviceLayoutApplicable);

    /**
     * Show/hide the cancel image view depending on the character sequence of edit text.
     *
     * @param charSequence is the characters inside edit text.
     */
    void showHideCancelImageView(CharSequence charSequence);
}
