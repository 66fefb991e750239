/*
 * Contract the permissions screen uses to build its list and get the permission names it shows.
 */
package com.evrilix.collect.plus.start.permissions;

import java.util.List;

interface IPermissionsPresenter {

  void prepareRecyclerView();

  List<String> getPermissions();
}
