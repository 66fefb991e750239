/*
 * Contract for the draft list screen. It exposes its Realm and response data operation, holds the
 * current draft results and form id, and switches the search-cancel icon, the empty-state layout
 * and the progress bar.
 */
package com.evrilix.collect.plus.home.fragment.response.draft;

import android.view.LayoutInflater;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Response;

import io.realm.RealmResults;
import io.realm.Realm;

public interface IDraftView {


    Realm getRealm();

    void setResponseRecyclerViewAdapter();

    IResponseDataOperation getResponseDataOperation();

    void hideCancelSearchImageView();

    void showSnackbar(String message);

    void showSnackbar(int messageId);

    /**
     * The results held here are the ones setDraftResponse last stored.
     */
    RealmResults<Response> getDraftResponses();

    String getmFormId();

    void setmFormId(String mFormId);

    /**
     * Paired with showRecyclerViewAndHideNoResponse; each call switches both the list and the
     * empty-state layout at once.
     */
    void hideRecyclerViewAndShowNoResponse();

    void setDraftResponse(RealmResults<Response> results);

    void setOrientation();

    void showCancelSearchImageView();

    void showRecyclerViewAndHideNoResponse();

    void hideProgressBar();

    void showProgressBar();

    LayoutInflater getLayoutInflater();
}
