/*
 * Lists the callbacks that receive the three backup-screen counts and snackbar messages by
 * resource id.
 */
package com.evrilix.collect.plus.start.backup;

public interface IResponseBackupView {


  void showSnackbar(int restoreComplete);

  void setResponseCount(int size);

  void setBackupCount(int size);

  void setUploadCount(int size);
}
