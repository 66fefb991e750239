/*
 * Shows one suggestion as a clickable row and reports the row's text to a ClickManager when it is
 * tapped.
 */
package com.evrilix.collect.plus.questionnaire.filter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;

public class FilterSuggestionViewHolder extends RecyclerView.ViewHolder {

  @BindView(android.R.id.text1) TextView text1;
  @BindDrawable(R.drawable.button_pressed_drawable) Drawable background;
  private ClickManager                   clickManager;

  FilterSuggestionViewHolder(View itemView, ClickManager clickManager) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.clickManager = clickManager;
  }

  /**
   * Sets the background again on every bind, since the holder may be reused for another row.
   */
  public void setText(String text) {
    text1.setText(text);
    text1.setBackgroundDrawable(background);
  }

  /**
   * The value sent is the text on screen, so it is whatever setText last put there.
   */
  @OnClick(android.R.id.text1) public void onItemClick() {
    clickManager.onSuggestionClick(text1.getText().toString());
  }

  public interface ClickManager {
    void onSuggestionClick(String text);
  }
}
