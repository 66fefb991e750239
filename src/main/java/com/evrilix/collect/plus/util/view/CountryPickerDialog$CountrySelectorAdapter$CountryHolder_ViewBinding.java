/*
 * Connects one country row holder to the views of one inflated row and later releases them. The
 * constructor finds each view by id in the row, casts it to its declared type and stores it in the
 * holder's field. unbind clears the same fields, so the holder no longer references the row's
 * views.
 */
package com.evrilix.collect.plus.util.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class CountryPickerDialog$CountrySelectorAdapter$CountryHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; a null value here marks the bindings as already cleared.
   */
  private CountryPickerDialog.CountrySelectorAdapter.CountryHolder target;

  /**
   * Each lookup throws if its id is missing from source, so the row layout must contain all six
   * ids.
   */
  public CountryPickerDialog$CountrySelectorAdapter$CountryHolder_ViewBinding(CountryPickerDialog.CountrySelectorAdapter.CountryHolder target, View source) {
    this.target = target;

    target.mCountryIcon = Utils.findRequiredViewAsType(source, R.id.country_row_icon, "field 'mCountryIcon'", ImageView.class);
    target.mCountryName = Utils.findRequiredViewAsType(source, R.id.country_row_title, "field 'mCountryName'", TextView.class);
    target.mCountryRowLabel = Utils.findRequiredViewAsType(source, R.id.country_row_label, "field 'mCountryRowLabel'", TextView.class);
    target.mCountryChecked = Utils.findRequiredViewAsType(source, R.id.check_mark_imageView, "field 'mCountryChecked'", ImageView.class);
    target.underline = Utils.findRequiredView(source, R.id.seperator, "field 'underline'");
    target.mCountryParentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.country_row_parent, "field 'mCountryParentRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CountryPickerDialog.CountrySelectorAdapter.CountryHolder target = this.target;
    // A second call to unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryIcon = null;
    target.mCountryName = null;
    target.mCountryRowLabel = null;
    target.mCountryChecked = null;
    target.underline = null;
    target.mCountryParentRelativeLayout = null;
  }
}
