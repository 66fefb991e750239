/*
 * Generic callback: a typed value on success, or failure as a message or an integer type.
 */
package com.evrilix.collect.plus.util.listener;

public interface IListener<T> {
  void onSuccess(T response);

  void onFailure(String errorMessage);

  void onFailure(int errorType);
}
