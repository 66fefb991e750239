/*
 * Connects ImageChoiceViewHolder's four view fields to views in the row found by id, and releases
 * them in unbind. Each lookup fails with a message naming the field if the view is missing or has
 * another type.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public final class ImageChoiceViewHolder_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind; that marks the bindings as cleared.
     */
    private ImageChoiceViewHolder target;

    public ImageChoiceViewHolder_ViewBinding(ImageChoiceViewHolder target, View view) {
        this.target = target;

        target.imageCb = Utils.findRequiredViewAsType(view, R.id.cb_image_choice, "field 'imageCb'", CheckBox.class);
        target.imageIv = Utils.findRequiredViewAsType(view, R.id.iv_image_choice, "field 'imageIv'", ImageView.class);
        target.labelTv = Utils.findRequiredViewAsType(view, R.id.tv_image_choice, "field 'labelTv'", TextView.class);
        target.parentLayout = Utils.findRequiredViewAsType(view, R.id.parent_constraint, "field 'parentLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ImageChoiceViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the row's views.
        target.imageCb = null;
        target.imageIv = null;
        target.labelTv = null;
        target.parentLayout = null;
    }
}
