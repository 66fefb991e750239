/*
 * Binds the holder's autocomplete text view from a source view, failing if the required view is
 * absent, and clears that field on unbind.
 */
package com.evrilix.collect.plus.filter.response;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class AutoCompleteItemHolder_ViewBinding implements Unbinder {
  private AutoCompleteItemHolder target;

  public AutoCompleteItemHolder_ViewBinding(AutoCompleteItemHolder target, View source) {
    this.target = target;

    target.autocompleteItemTextView = Utils.findRequiredViewAsType(source, R.id.autocomplete_item_textView, "field 'autocompleteItemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoCompleteItemHolder target = this.target;
    // A second unbind throws, because the target reference is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autocompleteItemTextView = null;
  }
}
