/*
 * Wires a country row's views to its holder. It looks up the icon and title views, and it sends
 * clicks on the item layout to onCountryItemClick. Unbind nulls those fields and detaches the
 * click listener.
 */
package com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class CountryHolder_ViewBinding implements Unbinder {
  private CountryHolder target;

  private View countryItemLayoutView;

  public CountryHolder_ViewBinding(final CountryHolder target, View source) {
    this.target = target;

    View view;
    target.countryIcon = Utils.findRequiredViewAsType(source, R.id.country_row_icon, "field 'countryIcon'", ImageView.class);
    target.countryTitle = Utils.findRequiredViewAsType(source, R.id.country_row_title, "field 'countryTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_item_layout, "method 'onCountryItemClick'");
    countryItemLayoutView = view;
    // A debouncing listener ignores a quick repeat tap, so one tap gives one country selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCountryItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    CountryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryIcon = null;
    target.countryTitle = null;

    // Removing the listener stops the layout from calling into the released holder after unbind.
    countryItemLayoutView.setOnClickListener(null);
    countryItemLayoutView = null;
  }
}
