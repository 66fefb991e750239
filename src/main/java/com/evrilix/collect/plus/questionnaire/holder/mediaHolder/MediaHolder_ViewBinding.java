/*
 * Wires MediaHolder's annotated fields and its image click to the inflated row, after the
 * QuestionHolder base binding has run. The constructor looks up each required view by id. unbind
 * reverses this: it sets the fields to null and removes the click listener before calling the base
 * unbind.
 */
package com.evrilix.collect.plus.questionnaire.holder.mediaHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class MediaHolder_ViewBinding extends QuestionHolder_ViewBinding {
    private MediaHolder target;

    /**
     * Kept so that unbind can remove the click listener installed here.
     */
    private View answerImageClickView;

    public MediaHolder_ViewBinding(final MediaHolder target, View source) {
        super(target, source);
        this.target = target;

        target.questionInputTextView = Utils.findRequiredViewAsType(source, R.id.textview_media_question_input, "field 'questionInputTextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.imageview_input_question_answer, "field 'answerImageView' and method 'onImageViewClicked'");
        target.answerImageView = Utils.castView(view, R.id.imageview_input_question_answer, "field 'answerImageView'", ImageView.class);
        answerImageClickView = view;
        // Butter Knife's debouncing listener ignores repeated clicks that come in quick succession
        // before passing the tap on to onImageViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageViewClicked();
            }
        });
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.question_holder_parent_layout, "field 'parentLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        MediaHolder target = this.target;
        // target is set to null on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionInputTextView = null;
        target.answerImageView = null;
        target.parentLayout = null;

        answerImageClickView.setOnClickListener(null);
        answerImageClickView = null;

        // The base unbind runs last, after this subclass has cleared its own fields.
        super.unbind();
    }
}
