package com.evrilix.collect.plus.base;

import com.evrilix.collect.plus.util.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the view, the interactor, the schedulers and the subscriptions of a screen. Detaching
 * disposes the subscriptions, so no result reaches a view that is gone.
 */
public class BasePresenter<V extends MvpView, I extends MvpInteractor> implements MvpPresenter<V, I> {

  private final I mInteractor;
  private final SchedulerProvider mSchedulerProvider;
  private final CompositeDisposable mCompositeDisposable;
  private V mMvpView;

  public BasePresenter(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    mInteractor = interactor;
    mSchedulerProvider = schedulerProvider;
    mCompositeDisposable = compositeDisposable;
  }

  @Override
  public void onAttach(V mvpView) {
    mMvpView = mvpView;
  }

  @Override
  public void onDetach() {
    mCompositeDisposable.dispose();
    mMvpView = null;
  }

  public V getMvpView() {
    return mMvpView;
  }

  public I getInteractor() {
    return mInteractor;
  }

  public SchedulerProvider getSchedulerProvider() {
    return mSchedulerProvider;
  }

  public CompositeDisposable getCompositeDisposable() {
    return mCompositeDisposable;
  }
}
