/*
 * Shared RecyclerView view holder supertype for image choice rows, adding nothing to ViewHolder.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ImageChoiceBaseHolder extends RecyclerView.ViewHolder {
    public ImageChoiceBaseHolder(View itemView) {
        super(itemView);
    }
}
