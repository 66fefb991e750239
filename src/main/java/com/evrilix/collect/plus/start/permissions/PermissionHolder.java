/*
 * One permission row with title, subtitle and status icon; views are bound in the constructor, and
 * bind sets all three on each call so a reused row keeps nothing stale.
 */
package com.evrilix.collect.plus.start.permissions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;

class PermissionHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.title_textView)
  TextView titleView;

  @BindView(R.id.subtitle_textView)
  TextView subtitleView;

  @BindView(R.id.icon)
  ImageView icon;

  PermissionHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * resource is a drawable id, such as the green check or red error icon chosen by the adapter.
   */
  public void bind(String title, String subtitle, int resource) {
    titleView.setText(title);
    subtitleView.setText(subtitle);
    icon.setImageResource(resource);
  }
}
