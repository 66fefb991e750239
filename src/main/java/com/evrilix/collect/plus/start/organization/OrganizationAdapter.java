/*
 * RecyclerView adapter that keeps no list of its own. It asks the view for the current Realm
 * results on every count, bind and id call. A new result set from setOrganizationList therefore
 * shows up once the activity calls notifyDataSetChanged.
 */
package com.evrilix.collect.plus.start.organization;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Organization;

class OrganizationAdapter extends RecyclerView.Adapter<OrganizationViewHolder> {

    private IOrganizationView organizationView;

    public OrganizationAdapter(IOrganizationView organizationView) {
        this.organizationView = organizationView;
    }

    @Override
    public OrganizationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.organization_item, parent, false);

        return new OrganizationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrganizationViewHolder holder, int position) {
        // The position indexes straight into the view's current results, so the list must be set
        // before binding.
        Organization organization = organizationView.getOrganizationList().get(position);
        holder.bind(organization);
    }

    @Override
    public int getItemCount() {
        return organizationView.getOrganizationList().size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the row's objectId, so the same objectId always gives the same id.
        return organizationView.getOrganizationList().get(position).getObjectId().hashCode();
    }
}
