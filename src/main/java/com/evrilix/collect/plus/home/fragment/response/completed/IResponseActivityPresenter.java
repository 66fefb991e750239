/*
 * Declares the presenter calls that the completed-responses screen makes to load, search, sort and
 * sync its responses.
 */
package com.evrilix.collect.plus.home.fragment.response.completed;

public interface IResponseActivityPresenter {

    void createResponseActivity();

    void fillHashMapWithFilterValuesAndFetch();

    void fetchResponsesFromDatabase(String searchQuery);

    void showLatestFirst();

    void showOldestFirst();

    CharSequence showHideCancelImageView(CharSequence value);

    void setSyncResponseButton(int responseSize);

    void startResponseUploadService();
}
