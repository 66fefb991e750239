/*
 * Wires UnsupportedQuestionHolder to its layout. It looks up the required input text view and
 * attaches debounced click listeners to the parent layout and the update control, and both
 * listeners call onSubjectiveButtonClick. Construction runs the base binding first, and unbind
 * undoes the work and may be called only once.
 */
package com.evrilix.collect.plus.questionnaire.holder.unsupportedHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class UnsupportedQuestionHolder_ViewBinding extends QuestionHolder_ViewBinding {
    private UnsupportedQuestionHolder target;

    private View questionHolderParentLayoutView;
    private View updateApplicationView;

    public UnsupportedQuestionHolder_ViewBinding(final UnsupportedQuestionHolder target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
        // layout without this input fails as soon as it is bound.
        target.questionInputTextView = Utils.findRequiredViewAsType(source, R.id.textview_numerical_question_input, "field 'questionInputTextView'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.question_holder_parent_layout, "method 'onSubjectiveButtonClick'");
        questionHolderParentLayoutView = view;
        // The listener is debounced, so a rapid double tap gives a single navigation call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubjectiveButtonClick();
            }
        });


        view = Utils.findRequiredView(source, R.id.update_application, "method 'onSubjectiveButtonClick'");
        updateApplicationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubjectiveButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        UnsupportedQuestionHolder target = this.target;
        // Because target is cleared before anything else, a second unbind throws and does not null
        // the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionInputTextView = null;

        // Removing the listeners stops the views from keeping the holder reachable. The base class
        // is unbound last, after this subclass's own fields.
        questionHolderParentLayoutView.setOnClickListener(null);
        questionHolderParentLayoutView = null;
        updateApplicationView.setOnClickListener(null);
        updateApplicationView = null;

        super.unbind();
    }
}
