/*
 * Displays one filter option as a RecyclerView row with a label and a ring icon that shows a check
 * when the option is the adapter's selected entity. The adapter owns the single selection that all
 * rows share; the holder keeps only the entity and position from its last createView, and the
 * presenter reaches the adapter through getFilterEntitiesAdapter. On each bind, createView hands
 * the entity to the presenter, which calls setOptionText and one of the drawable methods. On a tap
 * the presenter changes the adapter's selection and calls notifyChange, so the adapter rebinds the
 * affected rows. createView must therefore run before any click is handled.
 */
package com.evrilix.collect.plus.questionnaire.holder.filterHolder.filterEntitiesItemHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.filterHolder.FilterEntitiesAdapter;
import com.evrilix.collect.plus.questionnaire.holder.filterHolder.IFilterHolderView;

public class FilterEntitiesItemHolder extends RecyclerView.ViewHolder implements IFilterEntitiesItemView {

    @BindView(R.id.option_item_layout)
    LinearLayout      optionCardView;
    @BindView(R.id.option_item_order_textview)
    TextView          optionOrderTextView;
    @BindView(R.id.option_item_textview)
    TextView          optionTextView;
    private Context   mContext;
    /**
     * Both are replaced on every createView, so a click on a recycled holder acts on the row it
     * was last bound to.
     */
    private FilterEntity mFilterEntity;
    private int                    mPosition;
    private IFilterEntitiesItemPresenter mFilterEntitiesItemPresenter;
    private FilterEntitiesAdapter mFilterEntitiesAdapter;
    private Question mQuestion;

    public FilterEntitiesItemHolder(Context context, final View itemView, Question question, FilterEntitiesAdapter adapter, IFilterHolderView holderView) {
        super(itemView);
        // Binding has to happen here, before any createView, because every presenter callback
        // writes to these view fields.
        ButterKnife.bind(this, itemView);
        mContext = context;
        mQuestion = question;
        mFilterEntitiesAdapter = adapter;
        mFilterEntitiesItemPresenter = new FilterEntitiesItemPresenter(this);
    }

    public void createView(final int position, final FilterEntity filterEntity) {
        mFilterEntity = filterEntity;
        mPosition = position;
        mFilterEntitiesItemPresenter.createItemView(filterEntity);
    }

    @Override
    public void setOptionText(String label) {
        optionTextView.setText(label);
    }

    @Override
    public void changeDrawableWhenOptionSelected() {
        optionOrderTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ring_vector_with_check_drawable));
    }

    @Override
    public void changeDrawableWhenOptionUnselected() {
        optionOrderTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ebony_ring_vector_drawable));
    }

    @Override
    public void notifyChange(int optionPositionWithoutTick, int optionPositionWithTick) {
        mFilterEntitiesAdapter.notifyItemChanged(optionPositionWithoutTick);
        mFilterEntitiesAdapter.notifyItemChanged(optionPositionWithTick);
    }

    @Override
    public void notifyChange(int optionPosition) {
        mFilterEntitiesAdapter.notifyItemChanged(optionPosition);
    }

    @Override
    public FilterEntitiesAdapter getFilterEntitiesAdapter() {
        return mFilterEntitiesAdapter;
    }

    @OnClick(R.id.option_item_layout)
    public void onOptionClick() {
        mFilterEntitiesItemPresenter.onOptionClick(mFilterEntity, mPosition);
    }
}
