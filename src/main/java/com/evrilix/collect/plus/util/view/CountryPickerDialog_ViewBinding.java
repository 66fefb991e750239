/*
 * Finds the dialog's list, empty-result text, close button, search box and spacer by id in the
 * inflated dialog view and stores them in the dialog's fields. unbind clears those fields again.
 */
package com.evrilix.collect.plus.util.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class CountryPickerDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind call is detected.
   */
  private CountryPickerDialog target;

  /**
   * Each lookup throws if its id is missing from source.
   */
  public CountryPickerDialog_ViewBinding(CountryPickerDialog target, View source) {
    this.target = target;

    target.mCountryPickerRecyclerView = Utils.findRequiredViewAsType(source, R.id.country_list_recyclerView, "field 'mCountryPickerRecyclerView'", RecyclerView.class);
    target.mEmptyResultTextView = Utils.findRequiredViewAsType(source, R.id.empty_result_textView, "field 'mEmptyResultTextView'", TextView.class);
    target.mCloseDialogTextView = Utils.findRequiredViewAsType(source, R.id.close_textView, "field 'mCloseDialogTextView'", TextView.class);
    target.mCountrySearchEditText = Utils.findRequiredViewAsType(source, R.id.country_search_editText, "field 'mCountrySearchEditText'", EditText.class);
    target.spaceView = Utils.findRequiredView(source, R.id.space, "field 'spaceView'");
  }

  @Override
  public void unbind() {
    CountryPickerDialog target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryPickerRecyclerView = null;
    target.mEmptyResultTextView = null;
    target.mCloseDialogTextView = null;
    target.mCountrySearchEditText = null;
    target.spaceView = null;
  }
}
