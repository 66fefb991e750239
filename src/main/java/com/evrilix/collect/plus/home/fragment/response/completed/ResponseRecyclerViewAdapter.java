/*
 * Feeds the responses held by IResponseView into a RecyclerView as completed-response rows. Each
 * new row inflates the list-item layout and gets a ResponseHolder that shares the view's Realm.
 * Binding passes the response at that position to the holder's createView.
 */
package com.evrilix.collect.plus.home.fragment.response.completed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Response;

import io.realm.RealmResults;

public class ResponseRecyclerViewAdapter extends RecyclerView.Adapter<ResponseHolder> {

  private final IResponseView mResponseView;

  private RealmResults<Response> mResponses;

  private final Context mContext;

  public ResponseRecyclerViewAdapter(Context context, IResponseView responseView) {
    mResponseView = responseView;
    // The results are fetched once here and kept for the adapter's lifetime, so the item count and
    // binding follow this RealmResults object.
    mResponses = mResponseView.getResponses();
    mContext = context;
  }

  @Override public ResponseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The row is inflated against the parent to get layout params but is not attached, because
    // RecyclerView attaches rows itself.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.completed_response_list_item_prototype, parent, false);
    return new ResponseHolder(mContext, view, mResponseView.getRealm(), mResponseView);
  }

  @Override public void onBindViewHolder(ResponseHolder holder, int position) {
    holder.createView(mResponses.get(position), position);
  }

  @Override public int getItemCount() {
    return mResponses.size();
  }
}
