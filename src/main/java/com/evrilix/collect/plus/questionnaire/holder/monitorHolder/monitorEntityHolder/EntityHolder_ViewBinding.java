/*
 * Connects an EntityHolder to its item layout: each annotated field is looked up by id and cast,
 * and taps on entity_parent_layout are routed to onEntityItemClicked. unbind reverses this by
 * nulling every field and removing the click listener, and it may run only once.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorEntityHolder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class EntityHolder_ViewBinding implements Unbinder
{
    private EntityHolder target;
    /**
     * Kept so that unbind can remove the click listener set below.
     */
    private View entityParentLayoutView;

    public EntityHolder_ViewBinding(final EntityHolder target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // string names the field in that error.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", CardView.class);
        target.monitorEntityTextView = Utils.findRequiredViewAsType(source, R.id.monitor_entity_textView, "field 'monitorEntityTextView'", TextView.class);
        target.lastUpdatedTextView = Utils.findRequiredViewAsType(source, R.id.monitor_entity_last_updated_textView, "field 'lastUpdatedTextView'", TextView.class);
        target.checkMarkView = Utils.findRequiredViewAsType(source, R.id.check_mark_imageView, "field 'checkMarkView'", ImageView.class);
        target.alreadyUsedCheckLabel = Utils.findRequiredViewAsType(source, R.id.already_used_check_label, "field 'alreadyUsedCheckLabel'", TextView.class);
        target.alreadyUsedCheckView = Utils.findRequiredViewAsType(source, R.id.already_used_check_view, "field 'alreadyUsedCheckView'", ImageView.class);
        target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
        View view;
        view = Utils.findRequiredView(source, R.id.entity_parent_layout, "method 'onEntityItemClicked'");
        entityParentLayoutView = view;

        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so rapid repeated taps do not each call onEntityItemClicked.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onEntityItemClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        EntityHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            this.target = null;

            target.parentLayout = null;
            target.monitorEntityTextView = null;
            target.lastUpdatedTextView = null;
            target.checkMarkView = null;
            target.alreadyUsedCheckLabel = null;
            target.alreadyUsedCheckView = null;
            target.dividerView = null;

            // Removing the listener also drops the listener's reference to the holder.
            entityParentLayoutView.setOnClickListener(null);
            entityParentLayoutView = null;

        }
    }
}
