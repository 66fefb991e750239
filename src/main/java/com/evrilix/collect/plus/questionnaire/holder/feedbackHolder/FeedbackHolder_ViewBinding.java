/*
 * Attaches the feedback question's views and click handlers to a FeedbackHolder, after the base
 * question binding has run, and removes them again in unbind. The constructor binds one text view
 * and gives the parent layout and each of five smiley views a debounced click listener. It also
 * collects the same five smileys into a list on the target. Each view with a listener is kept in a
 * field so that unbind can detach it. unbind works once per binding: it clears this class's
 * bindings and then hands off to the base class, and a second call throws.
 */
package com.evrilix.collect.plus.questionnaire.holder.feedbackHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;
import com.evrilix.collect.plus.util.view.SmileyView;

public class FeedbackHolder_ViewBinding extends QuestionHolder_ViewBinding
{
    /**
     * Stays non-null from construction until unbind, so a null value means the bindings are
     * already cleared.
     */
    private FeedbackHolder target;

    /**
     * Each of these view fields is kept only so unbind can remove the click listener that the
     * constructor set on it.
     */
    private View view2131296967;

    private View view2131297305;

    private View view2131297026;

    private View view2131296807;

    private View view2131296625;

    private View view2131297304;

    public FeedbackHolder_ViewBinding(final FeedbackHolder target, View source)
    {
        // The base class binds the views shared by all question holders before the
        // feedback-specific ones below.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // TextView, and the quoted string names the field in that error.
        target.questionInputTextView = Utils.findRequiredViewAsType(source, R.id.textview_numerical_question_input, "field 'questionInputTextView'", TextView.class);

        view = Utils.findRequiredView(source, R.id.question_holder_parent_layout, "method 'onSubjectiveButtonClick'");
        view2131296967 = view;
        // Parent-layout taps go through a debounced listener, so a burst of taps does not call
        // onSubjectiveButtonClick once per tap.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onSubjectiveButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.very_sad_smileyView, "method 'onSmileyClick'");
        view2131297305 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // All five smiley listeners call the same onSmileyClick, so the clicked view is
                // cast to SmileyView and passed in to tell them apart.
                target.onSmileyClick(Utils.castParam(v, "doClick", 0, "onSmileyClick", 0, SmileyView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.sad_smileyView, "method 'onSmileyClick'");
        view2131297026 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onSmileyClick(Utils.castParam(v, "doClick", 0, "onSmileyClick", 0, SmileyView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.neutral_smileyView, "method 'onSmileyClick'");
        view2131296807 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onSmileyClick(Utils.castParam(v, "doClick", 0, "onSmileyClick", 0, SmileyView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.happy_smileyView, "method 'onSmileyClick'");
        view2131296625 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onSmileyClick(Utils.castParam(v, "doClick", 0, "onSmileyClick", 0, SmileyView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.very_happy_smileyView, "method 'onSmileyClick'");
        view2131297304 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onSmileyClick(Utils.castParam(v, "doClick", 0, "onSmileyClick", 0, SmileyView.class));
            }
        });
        // The list holds the same five views that got listeners, in order from very sad at index 0
        // to very happy at index 4, so a list position maps onto that scale.
        target.smileyViews = Utils.listOf(new SmileyView[] {
                Utils.findRequiredViewAsType(source, R.id.very_sad_smileyView, "field 'smileyViews'", SmileyView.class),
                Utils.findRequiredViewAsType(source, R.id.sad_smileyView, "field 'smileyViews'", SmileyView.class),
                Utils.findRequiredViewAsType(source, R.id.neutral_smileyView, "field 'smileyViews'", SmileyView.class),
                Utils.findRequiredViewAsType(source, R.id.happy_smileyView, "field 'smileyViews'", SmileyView.class),
                Utils.findRequiredViewAsType(source, R.id.very_happy_smileyView, "field 'smileyViews'", SmileyView.class)});
    }

    @Override
    public void unbind()
    {
        FeedbackHolder target = this.target;
        // A second unbind finds target already null and fails here instead of touching views
        // twice.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binding as cleared before any further step runs.
        this.target = null;

        target.questionInputTextView = null;
        target.smileyViews = null;

        // Each anonymous listener captures target, so detaching it stops the views from keeping
        // the holder reachable after unbind.
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131297305.setOnClickListener(null);
        view2131297305 = null;
        view2131297026.setOnClickListener(null);
        view2131297026 = null;
        view2131296807.setOnClickListener(null);
        view2131296807 = null;
        view2131296625.setOnClickListener(null);
        view2131296625 = null;
        view2131297304.setOnClickListener(null);
        view2131297304 = null;

        // The base class unbinds last, after this class has released its own views and listeners.
        super.unbind();
    }
}
