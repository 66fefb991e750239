/*
 * RecyclerView row that shows one section heading of a questionnaire. bindSectionView stores the
 * question and hands it to a SectionHolderPresenter, which calls back into this row's show and
 * hide methods, so the row holds no display decisions of its own. The group and rule data
 * operations and the response id given at construction are kept only so the presenter can read
 * them through the view interface. ButterKnife fills the four view fields in the constructor, so
 * those ids must exist in the item layout before any bind call.
 */
package com.evrilix.collect.plus.questionnaire.holder.sectionHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IGroupDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.util.ViewUtils;

public class SectionHolder extends RecyclerView.ViewHolder implements ISectionHolderView {

  @BindView(R.id.section_title_textView)
  TextView sectionTitleTextView;
  @BindView(R.id.section_help_imageView)
  ImageView sectionHelpImageView;
  @BindView(R.id.section_help_text_textView)
  TextView sectionHelpTextTextView;
  @BindView(R.id.section_message_textView)
  TextView sectionMessageTextView;
  protected Question mQuestion;
  private Context mContext;
  private int mPosition;
  private ISectionHolderPresenter mSectionHolderPresenter;
  private IGroupDataOperation mGroupDataOperation;
  private IRuleDataOperation mRuleDataOperation;
  private String mResponseId;

  public SectionHolder(View itemView, Context mContext, IGroupDataOperation groupDataOperation,
      IRuleDataOperation ruleDataOperation, String responseId) {
    super(itemView);
    // Binding must run before any show or hide call, because those methods dereference the bound
    // views. A missing view id fails here rather than later.
    ButterKnife.bind(this, itemView);
    mGroupDataOperation = groupDataOperation;
    mRuleDataOperation = ruleDataOperation;
    mResponseId = responseId;
    // The presenter gets this row as its view, so each row owns one presenter for its whole life
    // and reuses it across rebinds.
    mSectionHolderPresenter = new SectionHolderPresenter(this);
    this.mContext = mContext;
  }

  /**
   * Runs on every rebind. The presenter decides the visibility of the help text, message and image
   * on each pass, so a recycled row does not keep the previous question's state.
   */
  public void bindSectionView(Question question, int position) {
    mPosition = position;
    mQuestion = question;
    mSectionHolderPresenter.populateSectionViews(mQuestion);
  }

  @Override
  public void showSectionTitle(String title) {
    sectionTitleTextView.setVisibility(View.VISIBLE);
    sectionTitleTextView.setText(title);
  }

  @Override
  public void showSectionHelpText(String helpText) {
    sectionHelpTextTextView.setVisibility(View.VISIBLE);
    sectionHelpTextTextView.setText(helpText);
    ViewUtils.convertTextViewToLink(sectionHelpTextTextView, helpText);
    ViewUtils.longPressToCopyContent(sectionHelpTextTextView);
  }

  @Override
  public void showSectionMessage(int messageId) {
    sectionMessageTextView.setVisibility(View.VISIBLE);
    // setText with an int treats messageId as a string resource id, not as a number to print.
    sectionMessageTextView.setText(messageId);
  }

  /**
   * Hides the help image and also drops its drawable, so a recycled row cannot briefly show the
   * previous question's picture.
   */
  public void resetSectionView() {
    sectionHelpImageView.setVisibility(View.GONE);
    sectionHelpImageView.setImageDrawable(null);
  }

  @Override
  public void setSectionHelpImage(String imageURL) {
    // TextUtils.isEmpty covers both null and "", so either clears the image instead of starting a
    // load.
    if (TextUtils.isEmpty(imageURL)) {
      resetSectionView();
      return;
    }
    sectionHelpImageView.setVisibility(View.VISIBLE);
    // Picasso loads asynchronously. The placeholder shows while loading and the error drawable
    // shows if the load fails. A new request into the same ImageView replaces any earlier pending
    // one for it.
    Picasso.with(mContext)
        .load(imageURL)
        .placeholder(R.drawable.progress_animation)
        .error(R.drawable.ic_error_black)
        .into(sectionHelpImageView);
  }

  @Override
  public void hideSectionMessage() {
    sectionMessageTextView.setVisibility(View.GONE);
  }

  @Override
  public void changeLayoutColor(int colorId) {
  }

  @Override
  public void hideSectionHelpText() {
    sectionHelpTextTextView.setVisibility(View.GONE);
  }

  /**
   * These getters let the presenter query a group's actions and visibility statuses without
   * holding the data sources itself.
   */
  @Override
  public IGroupDataOperation getGroupDataOperation() {
    return mGroupDataOperation;
  }

  @Override
  public IRuleDataOperation getRuleDataOperation() {
    return mRuleDataOperation;
  }

  @Override
  public String getResponseId() {
    return mResponseId;
  }
}
