/*
 * View side of the permissions screen: it shows the list and supplies the Context used for
 * inflating rows and reading resources.
 */
package com.evrilix.collect.plus.start.permissions;

import android.content.Context;

interface IPermissionsView {

  void showRecyclerView();

  Context getContext();
}
