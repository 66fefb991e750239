/*
 * Display surface for one form's response counts: the presenter pushes counts and row or badge
 * visibility in, and reads the form id out.
 */
package com.evrilix.collect.plus.home.fragment.response.dashboard;

public interface IResponseDashboardView
{
  void setOnlineCount(int count);

  void setOfflineCount(int count);

  void setDraftsCount(int count);

  void setFlagsCount(int count);

  void setFlagsVisible(boolean isVisible);

  void setFlagsBadgeVisible(boolean isVisible);

  String getFormId();

  void setDraftsVisible(boolean permission);
}
