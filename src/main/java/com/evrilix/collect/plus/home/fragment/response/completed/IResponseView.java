/*
 * Declares the screen side of the completed-responses list, which ResponseActivity implements and
 * ResponseActivityPresenter drives. The presenter reads the display mode, form id, Realm and data
 * operations from it. It then pushes results back through its calls: progress bar, list versus
 * empty layout, online or offline count text, the sync button and snackbars. The search cancel
 * icon and keyboard calls serve the search box.
 */
package com.evrilix.collect.plus.home.fragment.response.completed;

import android.view.View;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Response;

import io.realm.RealmResults;
import io.realm.Realm;

public interface IResponseView {

    void setOfflineCountTextView(int size);

    void setOnlineCountTextView(int size);

    String getDisplayMode();

    Realm getRealm();

    void showProgressBar();

    void hideProgressBar();

    IResponseDataOperation getResponseDataOperation();

    IFormDataOperation getFormDataOperation();

    void setOrientation();

    void hideCancelSearchImageView();

    void showRecyclerViewAndHideNoResponse();

    void hideRecyclerViewAndShowNoResponse();

    void showCancelSearchImageView();

    void hideKeyboard();

    void setResponseList(RealmResults<Response> responses);

    void setResponseRecyclerViewAdapter();

    RealmResults<Response> getResponses();

    String getmFormId();

    void setmFormId(String mFormId);

    void showSnackbar(int val);

    void showSnackbar(String val);

    void showSnackBarWithActionListener(String message, View.OnClickListener onClickListener);

    void startResponseUploadService();

    void setOfflineResponses(RealmResults<Response> offlineResponses);

    void showSyncResponsesButton(int offlineResponsesCount);

    void hideSyncResponsesButton();

    void setOnlineResponses(RealmResults<Response> onlineResponses);

}
