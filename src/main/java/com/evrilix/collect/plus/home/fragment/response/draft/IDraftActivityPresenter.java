/*
 * Contract for the draft screen presenter: creating the fragment, search-cancel icon state, query
 * fetching, filtering, sort order and the empty-state check.
 */
package com.evrilix.collect.plus.home.fragment.response.draft;

public interface IDraftActivityPresenter {

    void createResponseFragment();

    void showHideCancelImageView(CharSequence charSequence);

    void fetchIncompleteResponses(String query);

    void fillHashMapWithFilterValuesAndFetch();

    void showLatestFirst();

    void showOldestFirst();

    void checkNoDraftLayoutVisibility();

}
