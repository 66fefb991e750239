package com.evrilix.collect.plus.base;

import android.support.annotation.StringRes;

/**
 * The view of a screen: what every presenter may ask of it.
 */
public interface MvpView {

  void onError(@StringRes int resId);

  void onError(String message);

  void hideKeyboard();
}
