/*
 * Connects a MultipleChoiceHolder to the views inside a source view, and routes clicks on four
 * option layouts and one parent layout to the holder's handler methods. The constructor lets the
 * superclass bind the shared question views first. It then looks up each required view by id and
 * stores the view, cast where needed, in the holder's fields. It also keeps its own reference to
 * every clickable view so that unbind can detach the listeners later. unbind may run only once: it
 * clears the holder's fields, removes the listeners, and then lets the superclass finish.
 */
package com.evrilix.collect.plus.questionnaire.holder.multipleChoiceHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class MultipleChoiceHolder_ViewBinding extends QuestionHolder_ViewBinding {
  /**
   * Holder being bound; unbind sets it to null, and a null value marks the bindings as already
   * cleared.
   */
  private MultipleChoiceHolder target;

  /**
   * Kept apart from the holder's optionFirstView field so the listener can still be removed here
   * after that field has been nulled.
   */
  private View optionFirstLayoutView;

  private View optionSecondLayoutView;

  private View optionThirdLayoutView;

  private View optionFourthLayoutView;

  /**
   * The parent layout has no field on the holder, only a click method, so this is the only
   * reference to it.
   */
  private View multipleChoiceParentLayoutView;

  public MultipleChoiceHolder_ViewBinding(final MultipleChoiceHolder target, View source) {
    // The superclass binds the base question views before the multiple-choice ones are looked up
    // here.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.optionFirstTextView = Utils.findRequiredViewAsType(source, R.id.option_item_textview_first, "field 'optionFirstTextView'", TextView.class);
    target.optionSecondTextView = Utils.findRequiredViewAsType(source, R.id.option_item_textview_second, "field 'optionSecondTextView'", TextView.class);
    target.optionThirdTextView = Utils.findRequiredViewAsType(source, R.id.option_item_textview_third, "field 'optionThirdTextView'", TextView.class);
    target.optionFourthTextView = Utils.findRequiredViewAsType(source, R.id.option_item_textview_fourth, "field 'optionFourthTextView'", TextView.class);
    target.selectOptionAnswerListTextView = Utils.findRequiredViewAsType(source, R.id.textview_multiple_choice_question_input, "field 'selectOptionAnswerListTextView'", TextView.class);
    target.optionFirstOrderTextView = Utils.findRequiredViewAsType(source, R.id.option_item_order_textview_first, "field 'optionFirstOrderTextView'", TextView.class);
    target.optionSecondOrderTextView = Utils.findRequiredViewAsType(source, R.id.option_item_order_textview_second, "field 'optionSecondOrderTextView'", TextView.class);
    target.optionThirdOrderTextView = Utils.findRequiredViewAsType(source, R.id.option_item_order_textview_third, "field 'optionThirdOrderTextView'", TextView.class);
    target.optionFourthOrderTextView = Utils.findRequiredViewAsType(source, R.id.option_item_order_textview_fourth, "field 'optionFourthOrderTextView'", TextView.class);
    // Looked up once as a plain View so the same instance serves as both the LinearLayout field
    // and the click target. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.option_item_layout_first, "field 'optionFirstView' and method 'onOptionFirstClick'");
    target.optionFirstView = Utils.castView(view, R.id.option_item_layout_first, "field 'optionFirstView'", LinearLayout.class);
    optionFirstLayoutView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the re-enabling
    // runnable it posts has run, so a quick double tap calls onOptionFirstClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.option_item_layout_second, "field 'optionSecondView' and method 'onOptionSecondClick'");
    target.optionSecondView = Utils.castView(view, R.id.option_item_layout_second, "field 'optionSecondView'", LinearLayout.class);
    optionSecondLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.option_item_layout_third, "field 'optionThirdView' and method 'onOptionThirdClick'");
    target.optionThirdView = Utils.castView(view, R.id.option_item_layout_third, "field 'optionThirdView'", LinearLayout.class);
    optionThirdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionThirdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.option_item_layout_fourth, "field 'optionFourthView' and method 'onOptionFourthClick'");
    target.optionFourthView = Utils.castView(view, R.id.option_item_layout_fourth, "field 'optionFourthView'", LinearLayout.class);
    optionFourthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionFourthClick();
      }
    });
    // These three views are stored uncast, as plain View.
    target.viewOptionFirst = Utils.findRequiredView(source, R.id.view_option_first, "field 'viewOptionFirst'");
    target.viewOptionSecond = Utils.findRequiredView(source, R.id.view_option_second, "field 'viewOptionSecond'");
    target.viewOptionThird = Utils.findRequiredView(source, R.id.view_option_third, "field 'viewOptionThird'");
    // Only a click handler is bound here, so no holder field is assigned.
    view = Utils.findRequiredView(source, R.id.multiple_choice_parent_layout, "method 'onMultipleChoiceParentLayout'");
    multipleChoiceParentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMultipleChoiceParentLayout();
      }
    });
  }

  @Override
  public void unbind() {
    MultipleChoiceHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionFirstTextView = null;
    target.optionSecondTextView = null;
    target.optionThirdTextView = null;
    target.optionFourthTextView = null;
    target.selectOptionAnswerListTextView = null;
    target.optionFirstOrderTextView = null;
    target.optionSecondOrderTextView = null;
    target.optionThirdOrderTextView = null;
    target.optionFourthOrderTextView = null;
    target.optionFirstView = null;
    target.optionSecondView = null;
    target.optionThirdView = null;
    target.optionFourthView = null;
    target.viewOptionFirst = null;
    target.viewOptionSecond = null;
    target.viewOptionThird = null;

    // The anonymous listeners hold the holder, so clearing them stops the views from keeping it
    // reachable after unbind.
    optionFirstLayoutView.setOnClickListener(null);
    optionFirstLayoutView = null;
    optionSecondLayoutView.setOnClickListener(null);
    optionSecondLayoutView = null;
    optionThirdLayoutView.setOnClickListener(null);
    optionThirdLayoutView = null;
    optionFourthLayoutView.setOnClickListener(null);
    optionFourthLayoutView = null;
    multipleChoiceParentLayoutView.setOnClickListener(null);
    multipleChoiceParentLayoutView = null;

    // The superclass clears its own bindings last, reversing the order used in the constructor.
    super.unbind();
  }
}
