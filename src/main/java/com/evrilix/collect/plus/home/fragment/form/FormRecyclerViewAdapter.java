/*
 * Supplies form cards to a RecyclerView from the list held by an IFormView. The list, inflater and
 * context are read once in the constructor, so the adapter keeps using that same list object. Each
 * new holder is given the form view and its Realm. Binding passes the form at the position, and
 * detaching from the window calls unbindFormItemView.
 */
package com.evrilix.collect.plus.home.fragment.form;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Form;

import java.util.List;

/**
 * <h1>FormRecyclerViewAdapter</h1>
 * Adapter class for showing form list.
 */

public class FormRecyclerViewAdapter extends RecyclerView.Adapter<FormHolder> {

  private final LayoutInflater mLayoutInflater;
  private List<Form> mForms;
  private final IFormView mFormView;
  private Context mContext;

  FormRecyclerViewAdapter(IFormView formView)
  {
    mFormView = formView;
    mLayoutInflater = mFormView.getLayoutInflater();
    mForms = mFormView.getForms();
    mContext = mFormView.getContext();
  }

  @Override public FormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mLayoutInflater.inflate(R.layout.item_form_card, parent, false);
    return new FormHolder(mContext, view, mFormView, mFormView.getRealm());
  }

  @Override public void onBindViewHolder(FormHolder viewHolder, int position) {
    viewHolder.bindFormItemView(mForms.get(position));
  }

  /**
   * Every holder that leaves the window is unbound, so it must be bound again before it is shown.
   */
  @Override public void onViewDetachedFromWindow(FormHolder holder) {
    holder.unbindFormItemView();
  }

  @Override public int getItemCount() {
    return mForms.size();
  }

  /**
   * The id comes from the hash of the objectId string, so the same form keeps the same id across
   * rebinds.
   */
  @Override public long getItemId(int position) {
    return mForms.get(position).getObjectId().hashCode();
  }
}
