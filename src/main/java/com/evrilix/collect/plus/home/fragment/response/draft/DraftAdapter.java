/*
 * Supplies the rows of the draft list from one set of live Realm results, taken from the view at
 * construction. Each row is a DraftHolder that is given the view and its Realm and fills itself
 * from the response at its position.
 */
package com.evrilix.collect.plus.home.fragment.response.draft;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Response;

import io.realm.RealmResults;

public class DraftAdapter extends RecyclerView.Adapter<DraftHolder> {

  private static final String TAG = "DraftAdapter";
  private LayoutInflater mLayoutInflater;

  /**
   * Fixed for the adapter's whole life. A new result set needs a new adapter, which is why
   * DraftActivity builds one per fetch.
   */
  private final RealmResults<Response> mDraftResponse;
  private final IDraftView mDraftView;
  private final Context mContext;

  public DraftAdapter(Context mContext, IDraftView draftView) {
    this.mContext = mContext;
    this.mDraftView = draftView;
    this.mDraftResponse = mDraftView.getDraftResponses();
    mLayoutInflater = mDraftView.getLayoutInflater();

  }

  @Override
  public DraftHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view;
    view = mLayoutInflater.inflate(R.layout.draft_list_item_prototype, parent, false);

    return new DraftHolder(mContext, view, this, mDraftView, mDraftView.getRealm());
  }

  @Override
  public void onBindViewHolder(DraftHolder holder, int position) {
    holder.createView(mDraftResponse.get(position), position);
  }

  @Override
  public int getItemCount() {
    // The results are live, so the count follows Realm changes once notifyDataSetChanged is
    // called.
    return mDraftResponse.size();
  }

  @Override
  public long getItemId(int position) {
    // The id comes from the response id rather than the position. With stable ids turned on in
    // DraftActivity, a draft keeps the same id when the sort order changes.
    return mDraftResponse.get(position).getResponseId().hashCode();
  }
}
