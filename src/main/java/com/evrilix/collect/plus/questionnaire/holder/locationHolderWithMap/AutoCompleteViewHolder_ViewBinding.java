/*
 * Fills and clears the two text view fields of an AutoCompleteViewHolder. The constructor looks
 * each view up by id in the source view and casts it to TextView. unbind drops the target and sets
 * both fields to null.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolderWithMap;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class AutoCompleteViewHolder_ViewBinding implements Unbinder {
  private AutoCompleteViewHolder target;

  public AutoCompleteViewHolder_ViewBinding(AutoCompleteViewHolder target, View source) {
    this.target = target;

    target.autocompletePrimaryText =
        Utils.findRequiredViewAsType(source, R.id.autocomplete_primaryText,
            "field 'autocompletePrimaryText'", TextView.class);
    target.autocompleteSecondaryText =
        Utils.findRequiredViewAsType(source, R.id.autocomplete_secondaryText,
            "field 'autocompleteSecondaryText'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoCompleteViewHolder target = this.target;
    // A second unbind on the same binding throws, because the first call already cleared the
    // target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autocompletePrimaryText = null;
    target.autocompleteSecondaryText = null;
  }
}
