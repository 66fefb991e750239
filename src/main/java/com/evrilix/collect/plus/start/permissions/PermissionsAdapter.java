/*
 * Builds permission rows: the title and rationale come by position from two parallel string-array
 * resources, and the icon from a live check of the permission at the same position in the given
 * list. The row count follows the title array, so the list and both arrays must share one order,
 * and each must be at least as long as the title array.
 */
package com.evrilix.collect.plus.start.permissions;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;

import java.util.List;

class PermissionsAdapter extends RecyclerView.Adapter<PermissionHolder> {

  private List<String> permissions;
  private IPermissionsView permissionsView;

  public PermissionsAdapter(IPermissionsView permissionsView, List<String> permissions) {
    this.permissions = permissions;
    this.permissionsView = permissionsView;
  }

  @Override
  public PermissionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new PermissionHolder(LayoutInflater.from(permissionsView.getContext())
        .inflate(R.layout.title_subtitle_view, parent, false));
  }

  @Override
  public void onBindViewHolder(PermissionHolder holder, int position) {
    int icon;
    // Both arrays are read again for every bound row, so no resource data is cached in the
    // adapter.
    String title = permissionsView.getContext().getResources().getStringArray(R.array.permissions)[position];
    String subtitle = permissionsView.getContext().getResources().getStringArray(R.array.permission_rationales)[position];
    // Checked on every bind; for example position 0 pairs the first title with the first
    // permission in the list.
    boolean permissionGranted = ContextCompat.checkSelfPermission(holder.icon.getContext(), permissions.get(position)) == PackageManager.PERMISSION_GRANTED;
    if (permissionGranted) {
      icon = R.drawable.ic_check_circle_green;
    } else {
      icon = R.drawable.ic_error_outline_red;
    }
    holder.bind(title, subtitle, icon);
  }

  @Override
  public int getItemCount() {
    // Counts the titles array, not the permissions list, so a longer list is never fully shown.
    return permissionsView.getContext().getResources().getStringArray(R.array.permissions).length;
  }
}
