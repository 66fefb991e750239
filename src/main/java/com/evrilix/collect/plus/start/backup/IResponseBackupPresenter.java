/*
 * Lists the actions a backup screen asks of its presenter: refreshing counts and releasing
 * resources.
 */
package com.evrilix.collect.plus.start.backup;

public interface IResponseBackupPresenter {

  void updateCounts();

  void onDestroy();
}
