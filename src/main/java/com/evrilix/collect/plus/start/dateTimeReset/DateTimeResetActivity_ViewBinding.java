/*
 * Binds the date-time settings button to the activity's dateTimeSettings field. A debouncing
 * listener sends the button's clicks to onDateTimeSettingsButtonClicked. unbind clears the field
 * and the listener and throws if called a second time.
 */
package com.evrilix.collect.plus.start.dateTimeReset;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class DateTimeResetActivity_ViewBinding implements Unbinder {
  private DateTimeResetActivity target;

  private View dateTimeSettingsButtonView;

  public DateTimeResetActivity_ViewBinding(DateTimeResetActivity target) {
    // The activity's window decor view is used as the root for the lookup, so the content view
    // must already be set; onCreate binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DateTimeResetActivity_ViewBinding(final DateTimeResetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.date_time_settings_button, "field 'dateTimeSettings' and method 'onDateTimeSettingsButtonClicked'");
    target.dateTimeSettings = Utils.castView(view, R.id.date_time_settings_button, "field 'dateTimeSettings'", Button.class);
    dateTimeSettingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateTimeSettingsButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DateTimeResetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTimeSettings = null;

    // The button's own view reference is used here because the activity's field has just been set
    // to null.
    dateTimeSettingsButtonView.setOnClickListener(null);
    dateTimeSettingsButtonView = null;
  }
}
