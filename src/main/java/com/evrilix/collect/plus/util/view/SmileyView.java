/*
 * A LinearLayout that inflates smiley_view into itself and shows an icon with a label. In the
 * emoji type, displayOrder 0 to 4 picks a face from very sad to very happy; the "dot" type shows a
 * check or a plain circle. Activating swaps in the enabled drawable and scales the icon to 1.0,
 * and deactivating does the reverse toward 0.8, either animated over 300 ms or set at once. The
 * answer value is kept as the view's tag.
 */
package com.evrilix.collect.plus.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;

public class SmileyView extends LinearLayout {

  public static final String FEEDBACK_TYPE_EMOJI = "emoji";
  private static final String FEEDBACK_TYPE_RADIO_BUTTON = "dot";
  /**
   * These are static and not final, so changing them alters the scale for every SmileyView.
   */
  public static float VIEW_DEFAULT_SCALE = 0.8f;
  public static float VIEW_SELECTED_SCALE = 1.0f;
  private static final String TAG = "SmileyView";
  @BindView(R.id.smiley_imageView)
  ImageView smileyImageView;
  @BindView(R.id.smiley_textView)
  TextView smileyTextView;
  /**
   * Used only in emoji mode: 0 to 4 picks a face, and any other value leaves the current image
   * unchanged.
   */
  private int displayOrder;
  private String iconType = FEEDBACK_TYPE_EMOJI;

  public SmileyView(final Context context) {
    super(context);
    init();
  }

  public SmileyView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SmileyView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * Every constructor calls this. If the inflater is null, nothing is inflated or bound, and the
   * smiley fields stay null.
   */
  public void init() {
    LayoutInflater inflater =
        (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (inflater != null) {
      inflater.inflate(R.layout.smiley_view, this);
      ButterKnife.bind(this);
    }
  }

  public String getText() {
    return smileyTextView.getText().toString();
  }

  public void setText(String text) {
    smileyTextView.setText(text);
  }

  public void setText(int id) {
    smileyTextView.setText(id);
  }

  public void setImage(int id) {
    smileyImageView.setImageResource(id);
  }

  /**
   * The icon type and display order must be set before setImage(false), because setImage reads
   * both. The value goes into the view tag, so callers can read the answer back from the view.
   */
  public void setImageAndLabelByDisplayOrder(
      int displayOrder, String label, Object value, String iconType) {
    setIconType(iconType);
    this.setVisibility(View.VISIBLE);
    setDisplayOrder(displayOrder);
    setTag(value);
    setText(label);
    setImage(false);
  }

  public void setDisplayOrder(int displayOrder) {
    this.displayOrder = displayOrder;
  }

  public int getDisplayOrder() {
    return displayOrder;
  }

  public void activateSmiley() {
    setImage(true);
    smileyImageView
        .animate()
        .scaleX(VIEW_SELECTED_SCALE)
        .scaleY(VIEW_SELECTED_SCALE)
        .setDuration(300)
        .setInterpolator(new AnticipateOvershootInterpolator())
        .start();
  }

  /**
   * Only the scale is reset; the drawable is left as it was.
   */
  public void deactivateSmileyWithoutAnimation() {
    smileyImageView.setScaleX(VIEW_DEFAULT_SCALE);
    smileyImageView.setScaleY(VIEW_DEFAULT_SCALE);
  }

  public void activateSmileyWithoutAnimation() {
    setImage(true);
    smileyImageView.setScaleX(VIEW_SELECTED_SCALE);
    smileyImageView.setScaleY(VIEW_SELECTED_SCALE);
  }

  public void deactivateSmiley() {
    setImage(false);
    smileyImageView
        .animate()
        .scaleX(VIEW_DEFAULT_SCALE)
        .scaleY(VIEW_DEFAULT_SCALE)
        .setDuration(300)
        .setInterpolator(new AnticipateOvershootInterpolator())
        .start();
  }

  /**
   * Example: displayOrder 2 with enable false gives ic_neutral_disable. In "dot" mode the order is
   * ignored, and enable true gives the green check.
   */
  private void setImage(boolean enable) {
    if (iconType.equals(FEEDBACK_TYPE_RADIO_BUTTON)) {
      setImage(enable ? R.drawable.ic_check_circle_green : R.drawable.circle);
    } else {
      switch (getDisplayOrder()) {
        case 0:
          setImage(enable ? R.drawable.ic_very_sad : R.drawable.ic_very_sad_disable);
          break;
        case 1:
          setImage(enable ? R.drawable.ic_sad : R.drawable.ic_sad_disable);
          break;
        case 2:
          setImage(enable ? R.drawable.ic_neutral : R.drawable.ic_neutral_disable);
          break;
        case 3:
          setImage(enable ? R.drawable.ic_happy : R.drawable.ic_happy_disable);
          break;
        case 4:
          setImage(enable ? R.drawable.ic_very_happy : R.drawable.ic_very_happy_disable);
          break;
      }
    }
  }

  public void setIconType(String iconType) {
    // Null falls back to emoji, and any string other than "dot" is treated as emoji in setImage.
    this.iconType = iconType == null ? FEEDBACK_TYPE_EMOJI : iconType;
  }
}
