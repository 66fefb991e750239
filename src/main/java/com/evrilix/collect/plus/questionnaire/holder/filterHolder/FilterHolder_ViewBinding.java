/*
 * Binds FilterHolder's input text view and a click on the parent layout that calls
 * onParentLayoutClicked, using ButterKnife helpers. unbind clears these, then the base bindings.
 */
package com.evrilix.collect.plus.questionnaire.holder.filterHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class FilterHolder_ViewBinding extends QuestionHolder_ViewBinding {
    private FilterHolder target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View view2131296967;

    public FilterHolder_ViewBinding(final FilterHolder target, View source) {
        super(target, source);

        this.target = target;

        target.filterInputTextView = Utils.findRequiredViewAsType(source, R.id.textView_filter_question_input, "field 'filterInputTextView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.question_holder_parent_layout, "method 'onParentLayoutClicked'");
        view2131296967 = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onParentLayoutClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FilterHolder target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterInputTextView = null;

        view2131296967.setOnClickListener(null);
        view2131296967 = null;

        // The base bindings are released only after this class's own fields.
        super.unbind();
    }
}
