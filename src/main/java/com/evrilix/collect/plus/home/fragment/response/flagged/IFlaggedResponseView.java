/*
 * Everything FlaggedResponsePresenter needs from the flagged-responses screen: the data operation
 * objects and form id it queries with, the state it stores on the screen, and the visibility and
 * message calls it makes.
 */
package com.evrilix.collect.plus.home.fragment.response.flagged;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.ActivityUtils;

import io.realm.RealmResults;

public interface IFlaggedResponseView {

  IResponseDataOperation getResponseDataOperation();

  String getFormId();

  Context getContext();

  void setResultCountTextView(String s);

  void hideRecyclerViewAndShowNoResponse();

  void responseDataSetChanged();

  Form getForm();

  void setForm(Form form);

  void setEntityRecyclerViewAdapter();

  void showRecyclerViewAndHideNoResponse();

  RealmResults<Response> getFlaggedResponses();

  void setFlaggedResponses(RealmResults<Response> flaggedResponses);

  /**
   * The presenter stores the total here and reads it back through getTotalEntityCount when
   * formatting the result count.
   */
  void setTotalEntityCount(int totalCount);

  int getTotalEntityCount();

  IFormDataOperation getFormDataOperation();

  void hideCancelSearchImageView();

  void showCancelSearchImageView();

  void setOrientation();

  void showDownloadResponseButton();

  void hideDownloadResponseButton();

  void hideKeyboard();

  void setDownloadResponseLabel();

  void showSnackbar(int stringId);

  ActivityUtils getActivityUtils();

  /**
   * Current search text, reused when reloading after a delete.
   */
  String getSearchString();
}
