/*
 * Connects each of the ten @BindView fields of a QuestionHolder to its view in the row layout, and
 * clears them again on unbind. ButterKnife.bind in the QuestionHolder constructor locates this
 * class by name and constructs it with the holder and its root view. After unbind, every view
 * method on the holder would meet null fields.
 */
package com.evrilix.collect.plus.questionnaire.holder.questionHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class QuestionHolder_ViewBinding implements Unbinder {

    /**
     * Holds the holder being bound; it becomes null after unbind, which marks the binding as
     * cleared.
     */
    private QuestionHolder target;

    /**
     * Each lookup searches under source, and ButterKnife's findRequiredViewAsType fails if the id
     * is absent or the view has another type; the quoted field name in each call is used in that
     * failure message.
     */
    public QuestionHolder_ViewBinding(QuestionHolder target, View source) {
        this.target = target;

        target.questionTitleTextView = Utils.findRequiredViewAsType(source,
                R.id.textview_question_title, "field 'questionTitleTextView'", TextView.class);
        target.questionDescriptionTextView = Utils.findRequiredViewAsType(source,
                R.id.textview_question_description, "field 'questionDescriptionTextView'",
                TextView.class);
        target.questionLimitTextView = Utils.findRequiredViewAsType(source,
                R.id.textview_question_limit, "field 'questionLimitTextView'",
                TextView.class);
        target.questionNumberTextView = Utils.findRequiredViewAsType(source,
                R.id.textview_question_number, "field 'questionNumberTextView'",
                TextView.class);
        target.questionHelpView = Utils.findRequiredViewAsType(source,
                R.id.imageview_question_help_image, "field 'questionHelpView'",
                ImageView.class);
        target.questionProgressBar = Utils.findRequiredViewAsType(source,
                R.id.question_answer_progress_bar, "field 'questionProgressBar'",
                ProgressBar.class);
        target.mandatoryIcon = Utils.findRequiredViewAsType(source,
                R.id.textview_mandatory_question, "field 'mandatoryIcon'", TextView.class);
        target.questionErrorTextView = Utils.findRequiredViewAsType(source,
                R.id.textview_question_error, "field 'questionErrorTextView'",
                TextView.class);
        target.flagNoteTextView = Utils.findRequiredViewAsType(source,
                R.id.textview_flag_note, "field 'flagNoteTextView'",
                TextView.class);
        target.flaggedLabel = Utils.findRequiredViewAsType(source,
                R.id.flagged_label, "field 'flaggedLabel'",
                TextView.class);
    }

    @Override
    public void unbind() {
        QuestionHolder target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields means a repeated call fails at once instead of
        // nulling the fields again.
        this.target = null;

        // Nulling the fields stops the holder from keeping references to views after unbinding.
        target.questionTitleTextView = null;
        target.questionDescriptionTextView = null;
        target.questionLimitTextView = null;
        target.questionNumberTextView = null;
        target.questionHelpView = null;
        target.questionProgressBar = null;
        target.mandatoryIcon = null;
        target.questionErrorTextView = null;
        target.flagNoteTextView = null;
        target.flaggedLabel = null;

    }
}
