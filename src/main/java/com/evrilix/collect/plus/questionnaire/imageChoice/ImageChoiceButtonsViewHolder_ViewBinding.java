/*
 * Binds the Save and Cancel buttons of an ImageChoiceButtonsViewHolder by view id and clears both
 * fields on unbind. Binding fails if either id is missing from the row layout. A second unbind
 * throws, and unbind leaves the holder's click subscriptions untouched.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public final class ImageChoiceButtonsViewHolder_ViewBinding implements Unbinder {
    private ImageChoiceButtonsViewHolder target;


    public ImageChoiceButtonsViewHolder_ViewBinding(ImageChoiceButtonsViewHolder target, View source) {
        this.target = target;
        // Throws when the id is missing or the view is not a Button.
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'cancelBtn'", Button.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'saveBtn'", Button.class);

    }

    @Override
    public void unbind() {
        ImageChoiceButtonsViewHolder target = this.target;
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.cancelBtn = null;
            target.saveBtn = null;


        }
    }

}
