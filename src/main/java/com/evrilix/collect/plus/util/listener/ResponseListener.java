/*
 * Callback that receives a Response on success, or a failure message string.
 */
package com.evrilix.collect.plus.util.listener;

import com.evrilix.collect.plus.data.model.Response;

public interface ResponseListener {
  void onSuccess(final Response response);

  void onResponseFailure(String failureMessage);
}
