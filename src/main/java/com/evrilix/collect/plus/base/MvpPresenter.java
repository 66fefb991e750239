package com.evrilix.collect.plus.base;

/**
 * A presenter is attached to its view while the view lives.
 */
public interface MvpPresenter<V extends MvpView, I extends MvpInteractor> {

  void onAttach(V mvpView);

  void onDetach();
}
