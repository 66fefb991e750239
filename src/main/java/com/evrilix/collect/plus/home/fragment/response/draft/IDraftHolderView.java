/*
 * Row-level view callbacks the holder presenter drives. The presenter uses the int snackbar
 * overload with string resource ids, and hideProgressBar closes the spinner that showProgressBar
 * opens while deleting.
 */
package com.evrilix.collect.plus.home.fragment.response.draft;

public interface IDraftHolderView {

    void hideProgressBar();

    void showSnackbar(String message);

    void showSnackbar(int messageId);

    void setNumberOfQuestionAnswered(int questionAnswered);

    void setLastModifiedTimeStamp(String modifiedTimeStamp);

    void setDateCreated(String dateCreated);

    void showMonitoringEntity(String entity);

    void hideMonitoringEntity();

    void showProgressBar();

    void hideNote();

    void showNote(String note);

    void showNumberTextView(int position);
}
