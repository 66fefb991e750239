/*
 * Lifecycle hooks a dashboard view calls to start and stop its presenter.
 */
package com.evrilix.collect.plus.home.fragment.response.dashboard;

public interface IResponseDashboardPresenter
{
  void onViewInitialized();

  void onViewDestroyed();
}
