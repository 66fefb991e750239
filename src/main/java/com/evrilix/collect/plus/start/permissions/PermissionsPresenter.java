/*
 * Supplies a fixed list of five permissions whose order defines the rows, and on
 * prepareRecyclerView tells the view to build its list. getPermissions builds a new list each time
 * it is called.
 */
package com.evrilix.collect.plus.start.permissions;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

class PermissionsPresenter implements IPermissionsPresenter {

  private IPermissionsView permissionsView;

  PermissionsPresenter(IPermissionsView permissionsView) {
    this.permissionsView = permissionsView;
  }

  @Override
  public List<String> getPermissions() {
    String[] permissions = {
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    };
    // Arrays.asList gives a fixed-size list backed by the array, so add or remove throws
    // UnsupportedOperationException.
    return Arrays.asList(permissions);
  }

  @Override
  public void prepareRecyclerView() {
    permissionsView.showRecyclerView();
  }
}
