package com.evrilix.collect.plus.base;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.evrilix.collect.plus.start.SuperActivity;

import butterknife.Unbinder;

/**
 * The base of the screens that have a presenter: shows errors, hides the keyboard and releases the
 * view bindings when the screen is destroyed.
 */
public abstract class BaseActivity extends SuperActivity implements MvpView {

  private Unbinder mUnbinder;

  public void setUnbinder(Unbinder unbinder) {
    mUnbinder = unbinder;
  }

  @Override
  public void onError(@StringRes int resId) {
    onError(getString(resId));
  }

  @Override
  public void onError(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void hideKeyboard() {
    View view = getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }
  }

  @Override
  protected void onDestroy() {
    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
    super.onDestroy();
  }
}
