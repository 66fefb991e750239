/*
 * Binds the toolbar, list and button into the activity and sends button clicks to onButtonClick
 * through a debouncing listener. The button view is kept in a field so unbind can remove its
 * listener after nulling the activity's fields; unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.evrilix.collect.plus.start.permissions;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class PermissionsActivity_ViewBinding implements Unbinder {
  
  private PermissionsActivity target;
  
  private View buttonGoView;
  
  public PermissionsActivity_ViewBinding(PermissionsActivity activity) {
    // Uses the window's decor view as the search root, so it has to run after setContentView has
    // attached the layout.
    this(activity, activity.getWindow().getDecorView());
  }
  
  public PermissionsActivity_ViewBinding(final PermissionsActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297250, "field 'toolbar'", Toolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // Found first as a plain View because it serves both the field and the click listener;
    // castView then checks that it is a Button.
    View view = Utils.findRequiredView(source, R.id.button_go, "field 'button' and method 'onButtonClick'");
    target.button = Utils.castView(view, R.id.button_go, "field 'button'", Button.class);
    buttonGoView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables, so a fast
    // double tap triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
  }
  
  @Override
  public void unbind() {
    PermissionsActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.list = null;
    target.button = null;
    
    // Removing the listener drops the anonymous class's reference to the activity along with the
    // button.
    buttonGoView.setOnClickListener(null);
    buttonGoView = null;
  }
}
