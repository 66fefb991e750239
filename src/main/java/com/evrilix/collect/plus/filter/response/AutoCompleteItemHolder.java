/*
 * Holds the text view of one autocomplete row and binds it with ButterKnife from the given row
 * view.
 */
package com.evrilix.collect.plus.filter.response;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;

public class AutoCompleteItemHolder {

    @BindView(R.id.autocomplete_item_textView)
    public TextView autocompleteItemTextView;

    public AutoCompleteItemHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
