/*
 * Connects a click on EmailTextHolder's card layout to onCardClick, on top of the bindings from
 * SubjectiveHolder_ViewBinding, and removes that listener on unbind. DebouncingOnClickListener
 * merges rapid repeated taps into one call.
 */
package com.evrilix.collect.plus.questionnaire.holder.email;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder.SubjectiveHolder_ViewBinding;

public class EmailTextHolder_ViewBinding extends SubjectiveHolder_ViewBinding {
    private EmailTextHolder target;

    private View view2131296967;

    public EmailTextHolder_ViewBinding(final EmailTextHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id; the text names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.question_holder_parent_layout, "method 'onCardClick'");
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCardClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws; the target is cleared first, then the listener is removed, and
        // only then are the base bindings released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296967.setOnClickListener(null);
        view2131296967 = null;

        super.unbind();
    }
}
