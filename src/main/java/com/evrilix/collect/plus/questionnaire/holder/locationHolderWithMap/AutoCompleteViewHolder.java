/*
 * Holds the two text views of one autocomplete row. The constructor binds both fields from the
 * given row view with ButterKnife, so both are set once construction returns.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolderWithMap;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.util.TypefaceUtils;

public class AutoCompleteViewHolder {

  @BindView(R.id.autocomplete_primaryText) public TextView autocompletePrimaryText;
  @BindView(R.id.autocomplete_secondaryText) public TextView autocompleteSecondaryText;

  public AutoCompleteViewHolder(View itemView, Context context) {
    ButterKnife.bind(this, itemView);

    TypefaceUtils typefaceUtils = new TypefaceUtils(context);
  }
}
