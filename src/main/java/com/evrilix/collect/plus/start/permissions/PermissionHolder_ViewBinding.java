/*
 * Looks up a permission row's title, subtitle and icon views by id and assigns them into the
 * holder; unbind nulls them. A second unbind throws IllegalStateException because the target
 * reference is cleared on the first.
 */
package com.evrilix.collect.plus.start.permissions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class PermissionHolder_ViewBinding implements Unbinder {
  
  private PermissionHolder target;
  
  public PermissionHolder_ViewBinding(PermissionHolder target, View source) {
    this.target = target;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle_textView, "field 'subtitleView'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }
  
  @Override
  public void unbind() {
    PermissionHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so only the first call gets past the
    // check above.
    this.target = null;
    
    target.titleView = null;
    target.subtitleView = null;
    target.icon = null;
  }
}
