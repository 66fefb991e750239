/*
 * Binds TagViewHolder's tag text field and routes clicks on it to onTagClicked. unbind clears both
 * and may run only once.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorEntityHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class TagViewHolder_ViewBinding implements Unbinder
{
    private TagViewHolder target;
    private View tagTextClickableView;

    public TagViewHolder_ViewBinding(final TagViewHolder target, View source)
    {
        this.target = target;

        View view;
        // One view serves as both the field and the click target, so a single lookup is cast to
        // TextView and also kept for removing the listener later.
        view = Utils.findRequiredView(source, R.id.tag_textView, "field 'tagTextView' and method 'onTagClicked'");
        target.tagTextView = Utils.castView(view, R.id.tag_textView, "field 'tagTextView'", TextView.class);
        tagTextClickableView = view;

        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onTagClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        TagViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            this.target = null;
            target.tagTextView = null;
            tagTextClickableView.setOnClickListener(null);
            tagTextClickableView = null;

        }
    }
}
