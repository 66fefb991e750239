/*
 * A RecyclerView row for one filterable question that shows the question label and, when a value
 * has been chosen, a tag holding that value. The holder is a passive view:
 * FilterItemHolderPresenter reads the adapter's filter-value map to decide whether to show or
 * clear the tag, and writes every tag change back into that map. Tapping the tag clears the
 * filter, and tapping the card opens the filter search screen. Data operations, the baseline form
 * id and online mode all come from the owning FilterAdapter.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity.filterItemHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.MonitorValue;
import com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity.FilterAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;

public class FilterItemHolder extends RecyclerView.ViewHolder implements IFilterItemView {

    private final String TAG = FilterItemHolder.class.getSimpleName();

    // Butterknife view
    @BindView(R.id.filter_title_textView)
    TextView filterTitleTextView;

    @BindView(R.id.tag_textView)
    TextView
            tagTextView;
    private MonitorValue mMonitorValue;
    private IFilterItemHolderPresenter mFilterItemHolderPresenter;
    private Context mContext;
    private FilterAdapter mFilterAdapter;

    public FilterItemHolder(View view, Context context, FilterAdapter filterAdapter) {
        super(view);
        // Binding has to run first because it fills the view fields and attaches both click
        // handlers that the later calls depend on.
        ButterKnife.bind(this, view);
        mFilterAdapter = filterAdapter;
        mContext = context;
        mFilterItemHolderPresenter = new FilterItemHolderPresenter(this);
    }

    /**
     * The value must be stored before the presenter runs, because setTagText and removeTagText
     * read this row's question id from mMonitorValue when they write back to the map.
     */
    public void createItemView(MonitorValue monitorValue) {
        mMonitorValue = monitorValue;
        mFilterItemHolderPresenter.createFilterItemView(monitorValue);

    }

    @Override
    public IFormDataOperation getFormDataOperation() {
        return mFilterAdapter.getFormDataOperation();
    }

    @Override
    public IAnswerDataOperation getAnswerDataOperation() {
        return mFilterAdapter.getAnswerDataOperation();
    }

    @Override
    public void showFilterTitle(String questionLabel) {
        filterTitleTextView.setText(questionLabel);
    }

    @Override
    public boolean isOnlineMode() {
        return mFilterAdapter.isOnlineMode();
    }

    @Override
    public MonitorValue getMonitorValue() {
        return mMonitorValue;
    }

    @Override
    public String getBaselineFormId() {
        return mFilterAdapter.getBaselineFormId();
    }

    /**
     * Besides showing the tag, this writes the same text back under this row's question id, so
     * rebinding a row that already has a value rewrites the identical entry.
     */
    @Override
    public void setTagText(String tagText) {
        tagTextView.setVisibility(View.VISIBLE);
        tagTextView.setText(tagText);
        mFilterItemHolderPresenter.updateFilterArray(mMonitorValue.getQuestionId(), tagText);
    }

    /**
     * Stores an empty string instead of removing the key; the presenter treats an empty value like
     * a missing one, so the tag stays hidden when the row is rebound.
     */
    @Override
    @OnClick(R.id.tag_textView)
    public void removeTagText() {
        tagTextView.setVisibility(View.GONE);
        tagTextView.setText("");
        mFilterItemHolderPresenter.updateFilterArray(mMonitorValue.getQuestionId(), "");
    }

    @OnClick(R.id.filter_item_cardView)
    public void onCardClick() {
        // Ignores a tap that arrives before createItemView has given the row a value.
        if (mMonitorValue == null) {
            return;
        }
        // Sends the adapter's current filter map along, so the search screen gets every filter
        // chosen so far.
        new ActivityUtils(mContext).navigateToFilterSearchActivity(mMonitorValue.getQuestionId(), mMonitorValue.getLabel(), getBaselineFormId(), isOnlineMode(), mFilterAdapter.getFilterValuesHashMap());
    }

    @Override
    public FilterAdapter getFilterAdapter() {
        return mFilterAdapter;
    }
}
