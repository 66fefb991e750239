/*
 * Fills one reused row's name, description and image from an Organization, writing every view on
 * each bind so no value from an earlier row survives.
 */
package com.evrilix.collect.plus.start.organization;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Organization;

class OrganizationViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.org_name_textView)
  TextView nameTextView;

  @BindView(R.id.org_description_textView)
  TextView descriptionTextView;

  @BindView(R.id.organization_image)
  ImageView imageView;

  public OrganizationViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bind(Organization organization) {
    // TextUtils.isEmpty treats null as empty, so both a missing and a blank title clear the text.
    if (!TextUtils.isEmpty(organization.getTitle())) {
      nameTextView.setText(organization.getTitle());
    } else {
      nameTextView.setText("");
    }
    // Information may be null, so it is checked before getAbout is read.
    if ((organization.getInformation() != null) && (!TextUtils
            .isEmpty(organization.getInformation().getAbout()))) {
      descriptionTextView.setText(organization.getInformation().getAbout());
    } else {
      descriptionTextView.setText("");
    }
    // Once information is present, getPicture must be non-null; only the first picture's URL is
    // loaded, and the profile icon serves as both placeholder and error image.
    if ((organization.getInformation() != null)
            && (!organization.getInformation().getPicture().isEmpty())) {
      Picasso.with(imageView.getContext())
              .load(organization.getInformation().getPicture().get(0).getUrl())
              .placeholder(R.drawable.ic_user_profile)
              .fit()
              .centerInside()
              .error(R.drawable.ic_user_profile)
              .into(imageView);
    } else {
      // Cancelling the pending load stops an image requested for an earlier row from landing after
      // the default icon is set.
      Picasso.with(imageView.getContext()).cancelRequest(imageView);
      imageView.setImageResource(R.drawable.ic_user_profile);
    }
  }
}
