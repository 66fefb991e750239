/*
 * Binds the main activity's parent layout and progress bar from its window, and clears both again
 * on unbind.
 */
package com.evrilix.collect.plus.start.mainActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up in the activity's decor view, so any view in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.splashProgress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.progressBar = null;
  }
}
