/*
 * ButterKnife binder for the settings activity: it finds the toolbar under the given root view,
 * assigns it to the activity, and unbind clears it once.
 */
package com.evrilix.collect.plus.start;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class EnvironmentSettingsActivity_ViewBinding implements Unbinder {
  private EnvironmentSettingsActivity target;

  public EnvironmentSettingsActivity_ViewBinding(EnvironmentSettingsActivity target) {
    // The decor view roots the whole window, so the layout's toolbar is found under it.
    this(target, target.getWindow().getDecorView());
  }

  public EnvironmentSettingsActivity_ViewBinding(EnvironmentSettingsActivity target,
                                                 View source) {
    this.target = target;

    // Throws if no Toolbar with this id exists under the root.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EnvironmentSettingsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
