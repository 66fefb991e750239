/*
 * Wires a NumericalHolder to its inflated layout: the constructor looks up the input and message
 * text views, throwing if either id is missing, and sends debounced clicks on the parent layout to
 * onSubjectiveButtonClick. unbind reverses this by clearing the fields and detaching the listener,
 * and may be called only once.
 */
package com.evrilix.collect.plus.questionnaire.holder.numericalHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class NumericalHolder_ViewBinding extends QuestionHolder_ViewBinding {
    private NumericalHolder target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View questionHolderParentLayout;

    public NumericalHolder_ViewBinding(final NumericalHolder target, View source) {
        super(target, source);

        this.target = target;

        target.questionInputTextView = Utils.findRequiredViewAsType(source, R.id.textview_numerical_question_input, "field 'questionInputTextView'", TextView.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_textView, "field 'messageTextView'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.question_holder_parent_layout, "method 'onSubjectiveButtonClick'");
        questionHolderParentLayout = view;
        // The debouncing listener ignores a rapid second tap, so the handler runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubjectiveButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        NumericalHolder target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionInputTextView = null;
        target.messageTextView = null;

        questionHolderParentLayout.setOnClickListener(null);
        questionHolderParentLayout = null;

        // The superclass is unbound only after this class has cleared its own bindings.
        super.unbind();
    }
}
