package com.evrilix.collect.plus.questionnaire.imageChoice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * RecyclerView that shows a separate empty view while its adapter has no items.
 */
public final class EmptySupportRecyclerView extends RecyclerView {

    private View emptyView;

    private final EmptyCheckObserver observer = new EmptyCheckObserver(this);

    public EmptySupportRecyclerView(Context context) {
        super(context);
    }

    public EmptySupportRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptySupportRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Checks right away so visibility matches the current adapter without waiting for a data
     * change.
     */
    public final void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    /**
     * This sets text only on the TextView passed in, not on emptyView.
     */
    public final void setEmptyViewText(TextView emptyViewText, String message) {
        emptyViewText.setText(message);
    }

    /**
     * Does nothing until both an empty view and an adapter are set. Exactly one of the two views
     * shows. For example, with 0 items the empty view shows and the list is gone.
     */
    public final void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            boolean emptyViewVisible = getAdapter().getItemCount() == 0;

            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
            setVisibility(emptyViewVisible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // Unregistering first keeps the old adapter's changes from toggling this view after the
        // swap.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }

        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        // With a null adapter the check is skipped, and the previous visibility stays.
        checkIfEmpty();
    }
}
