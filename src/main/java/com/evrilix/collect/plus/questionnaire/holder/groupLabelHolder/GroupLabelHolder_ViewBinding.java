/*
 * Binds GroupLabelHolder's views and click handler and releases them again. The constructor fills
 * the arrow image field and attaches a debouncing click listener that forwards to onParentClick.
 * unbind clears this class's references and listener before delegating to the parent binding. A
 * second unbind throws because target is already null.
 */
package com.evrilix.collect.plus.questionnaire.holder.groupLabelHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class GroupLabelHolder_ViewBinding extends QuestionHolder_ViewBinding {
  private GroupLabelHolder target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View view2131296622;

  public GroupLabelHolder_ViewBinding(final GroupLabelHolder target, View source) {
    super(target, source);

    this.target = target;

    target.rightArrowImageView = Utils.findRequiredViewAsType(source, R.id.right_arrow_imageView, "field 'rightArrowImageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.group_child_parent_layout, "method 'onParentClick'");
    view2131296622 = view;
    // The debouncing listener drops rapid repeat taps, so the group activity is not launched
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onParentClick();
      }
    });
  }

  @Override
  public void unbind() {

    GroupLabelHolder target = this.target;
    // Guards against clearing twice; the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightArrowImageView = null;

    view2131296622.setOnClickListener(null);
    view2131296622 = null;

    super.unbind();
  }
}
