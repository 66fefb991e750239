/*
 * One row in the option list, showing an option's text and a selected or unselected marker. A
 * presenter built around this holder handles rendering and clicks, and calls back into
 * setOptionText, the two background methods, the error toast and the notify methods. createView
 * stores the row's position before the presenter draws it, and a later click uses that stored
 * position. After the presenter handles a click, the holder view is asked to update the OK button
 * text in the dialog.
 */
package com.evrilix.collect.plus.questionnaire.holder.multipleChoiceHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.RealmList;

/**
 * This is an individual item in the MultipleChoiceOptionAdapter
 * MultipleChoiceOptionItemHolder (Multiple Choice Option)
 */

public class MultipleChoiceOptionItemHolder extends RecyclerView.ViewHolder implements IMultipleChoiceOptionItemHolderView {

  /**
   * ButterKnife fills these three fields from the item view during the bind call in the
   * constructor.
   */
  @BindView(R.id.option_item_textview) TextView optionTextView;
  @BindView(R.id.option_item_order_textview) TextView optionOrderTextView;
  @BindView(R.id.option_item_layout) LinearLayout optionCardView;

  /**
   * Updated on every rebind, so a click always refers to the position most recently bound to this
   * row.
   */
  private int mPosition;
  private Context mContext;
  private final Question question;
  private final MultipleChoiceOptionAdapter multipleChoiceOptionAdapter;
  private final IMultipleChoiceOptionItemHolderPresenter multipleChoiceOptionItemHolderPresenter;
  private IMultipleChoiceHolderView mMultipleChoiceHolderView;

  MultipleChoiceOptionItemHolder(Context context, View itemView,
                                 Question question,
                                 MultipleChoiceOptionAdapter multipleChoiceOptionAdapter,
                                 IMultipleChoiceHolderView multipleChoiceHolderView) {
    super(itemView);
    // Must come before any field use, since the presenter may call setOptionText and the other
    // view methods.
    ButterKnife.bind(this, itemView);
    this.mContext = context;
    this.question = question;
    this.multipleChoiceOptionAdapter = multipleChoiceOptionAdapter;
    this.mMultipleChoiceHolderView = multipleChoiceHolderView;
    // Created last, after the fields and references it may call back through are set.
    multipleChoiceOptionItemHolderPresenter = new MultipleChoiceOptionItemHolderPresenter(this);
  }

  @Override
  public void createView(int position, MultipleChoiceOptionCode multipleChoiceOptionCode) {
    this.mPosition = position;
    multipleChoiceOptionItemHolderPresenter.createView(position, multipleChoiceOptionCode,
        question);
  }

  @Override
  public void setOptionText(String text) {
    optionTextView.setText(text);
  }

  @Override
  public void changeBackgroundColorToSC() {
    // A single-select question shows a circle marker, and any other question shows a checkbox.
    int id = multipleChoiceOptionItemHolderPresenter.isSingleSelect(question) ?
        R.drawable.ic_check_circle_green : R.drawable.ic_check_box_green_30dp;
    optionOrderTextView.setBackgroundDrawable(mContext.getResources().getDrawable(id));
    optionCardView.setBackgroundResource(R.color.button_focused);
  }

  @Override
  public void changeBackgroundColorToWhite() {
    // Same single-select choice as above, using the empty circle or empty checkbox.
    int id = multipleChoiceOptionItemHolderPresenter.isSingleSelect(question) ?
        R.drawable.circle : R.drawable.ic_check_box_empty_30dp;
    optionOrderTextView.setBackgroundDrawable(mContext.getResources().getDrawable(id));
    optionCardView.setBackgroundResource(R.drawable.button_pressed_drawable);
  }

  @OnClick(R.id.option_item_layout)
  public void onOptionClick() {
    // The presenter gets the stored position, not a fresh lookup, so createView must have run for
    // this row.
    multipleChoiceOptionItemHolderPresenter.onOptionClick(mPosition, question);
    // Runs after the presenter has updated the selection, so the button text reflects the new
    // state.
    mMultipleChoiceHolderView.updateOkButtonTextInMCQDialog();
  }

  @Override
  public void showErrorLimitReachedForQuestion() {
    // Shown centred for the selection limit error.
    LogUtils.showCenteredToast(mContext,
        mContext.getString(R.string.error_mcq_limit));
  }

  @Override
  public MultipleChoiceOptionAdapter getMultipleOptionAdapter() {
    return multipleChoiceOptionAdapter;
  }

  @Override
  public RealmList<MultipleChoiceOptionCode> getOptions() {
    return multipleChoiceOptionAdapter.getOptions();
  }

  @Override
  public void notifyItemRangeChanged(int positionStart) {
    // Refreshes the whole list, from 0 to the adapter's current item count, whatever positionStart
    // is.
    multipleChoiceOptionAdapter.notifyItemRangeChanged(
        0, multipleChoiceOptionAdapter.getItemCount());
  }

  @Override
  public void notifyChange(int position) {
    // Refreshes only the row at the given position.
    multipleChoiceOptionAdapter.notifyItemChanged(position);
  }
}
