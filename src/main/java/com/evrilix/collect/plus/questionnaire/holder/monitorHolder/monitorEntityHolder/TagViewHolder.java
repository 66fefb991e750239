/*
 * Shows one filter tag and passes its KeyValuePair to the listener when the tag text is tapped.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorEntityHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.util.listener.IListener;

public class TagViewHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.tag_textView) TextView tagTextView;
    private IListener<KeyValuePair> mFilterRemovalListener;
    /**
     * Replaced on each bind, so a tap reports the pair currently shown.
     */
    private KeyValuePair mKeyValuePair;

    TagViewHolder(View view, IListener<KeyValuePair> filterRemovalListener)
    {
        super(view);
        ButterKnife.bind(this, view);
        mFilterRemovalListener = filterRemovalListener;
    }

    /**
     * Only the pair's value is displayed; the key travels with the pair to the listener.
     */
    public void createTagView(KeyValuePair tagText)
    {
        mKeyValuePair = tagText;
        setTagText(tagText.getValue());
    }

    private void setTagText(String text)
    {
        tagTextView.setText(text);
    }

    @OnClick(R.id.tag_textView)
    public void onTagClicked()
    {
        mFilterRemovalListener.onSuccess(mKeyValuePair);
    }
}
