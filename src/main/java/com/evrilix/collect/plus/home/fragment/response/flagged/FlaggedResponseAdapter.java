/*
 * Renders flagged responses as list rows, handing each row's Response and position to a
 * FlaggedResponseHolder built with the view and context. The results are read from the view once,
 * in the constructor. Counts and binding then index into that same live collection, so changes
 * appear after notifyDataSetChanged.
 */
package com.evrilix.collect.plus.home.fragment.response.flagged;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.home.fragment.response.flagged.flaggedResponseHolder.FlaggedResponseHolder;

import io.realm.RealmResults;

public class FlaggedResponseAdapter extends RecyclerView.Adapter<FlaggedResponseHolder> {

  private Context mContext;
  private RealmResults<Response> flaggedResponse;
  private IFlaggedResponseView mFlaggedResponseView;


  public FlaggedResponseAdapter(IFlaggedResponseView mFlaggedResponseView) {
    this.mFlaggedResponseView = mFlaggedResponseView;
    this.mContext = mFlaggedResponseView.getContext();
    // The view must already hold non-null results here, or getItemCount and binding will throw.
    this.flaggedResponse = mFlaggedResponseView.getFlaggedResponses();
  }

  @Override
  public FlaggedResponseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    LayoutInflater mInflater = LayoutInflater.from(mContext);
    // attachToRoot is false because RecyclerView attaches the row itself.
    View itemView = mInflater.inflate(R.layout.flagged_response_item, parent, false);
    return new FlaggedResponseHolder(itemView, mFlaggedResponseView, mContext);
  }

  @Override
  public void onBindViewHolder(FlaggedResponseHolder holder, int position) {
    Response mResponse = flaggedResponse.get(position);
    holder.createView(mResponse, position);
  }

  @Override
  public int getItemCount() {
    return flaggedResponse.size();
  }
}
