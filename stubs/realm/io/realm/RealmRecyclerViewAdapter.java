/*
 * Stand-in for Realm's RealmRecyclerViewAdapter (Realm's native core cannot load on this host): a
 * RecyclerView adapter over results or a list; with autoUpdate it refreshes after each commit that
 * changes the results.
 */
package io.realm;

import android.support.v7.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<S> {

    private final OrderedRealmCollection<T> data;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.data = data;
        if (autoUpdate && data instanceof RealmResults) {
            ((RealmResults<T>) data).addChangeListener(new RealmChangeListener<RealmResults<T>>() {
                @Override
                public void onChange(RealmResults<T> results) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null || !data.isValid() ? 0 : data.size();
    }

    public T getItem(int index) {
        return data == null || !data.isValid() ? null : data.get(index);
    }

    public OrderedRealmCollection<T> getData() {
        return data;
    }
}
