package com.evrilix.collect.plus.start.changeLanguage.languageHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.changeLanguage.LanguageAdapter;

/**
 * View Holder used to maintain the views for all components of Language Item View
 */
public class LanguageItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.language_title_textView) TextView languageTitle;
    @BindView(R.id.language_selected_imageView) ImageView languageSelectedImageView;
    @BindView(R.id.language_item_layout) RelativeLayout languageItemRelativeLayout;

    /**
     * Set on every bind; the click handler reports this index, so it must follow the row the
     * holder currently shows.
     */
    private LanguageAdapter mLanguageAdapter;
    private String mLanguageString;
    private int mPosition;

    public LanguageItemHolder(View itemView, LanguageAdapter languageAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mLanguageAdapter = languageAdapter;
    }

    /**
     * Sets the data in the view
     * @param languageString    Name of the language
     * @param position          Index of the item in the recycler view
     */
    public void createLanguageItemView(String languageString, int position) {
        this.mLanguageString = languageString;
        // The holder is recycled across rows, so the position is refreshed here rather than kept
        // from construction.
        this.mPosition = position;

        setLanguageString(mLanguageString);
        setCheckMark();
    }

    /**
     * Sets the check mark on the selected language
     */
    private void setCheckMark() {
        // Both branches set visibility and background, so a recycled holder never keeps the
        // previous row's selected look.
        if (mPosition == mLanguageAdapter.getSelectedIndex()) {
            languageSelectedImageView.setVisibility(View.VISIBLE);
            languageItemRelativeLayout.setBackgroundResource(R.color.button_pressed);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space in the layout.
            languageSelectedImageView.setVisibility(View.INVISIBLE);
            languageItemRelativeLayout. setBackgroundResource(R.drawable.button_pressed_drawable);
        }
    }

    /**
     * Sets the language title text view
     * @param title Name of the language to display
     */
    private void setLanguageString(String title) {
        languageTitle.setText(title);
    }

    /**
     * Fired when a language item is clicked
     */
    @OnClick(R.id.language_item_layout)
    public void onLanguageItemClicked() {
        mLanguageAdapter.setSelectedLanguageIndex(mPosition);
        // A full refresh rebinds every visible row, so the old row loses its check mark and the
        // new one gains it.
        mLanguageAdapter.notifyDataSetChanged();
    }
}
