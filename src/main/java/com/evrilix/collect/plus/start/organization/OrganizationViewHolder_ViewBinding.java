/*
 * Looks up a row's three child views by id and assigns them into the holder's fields; unbind nulls
 * those fields again. A binding can be cleared once only: the target reference is nulled on the
 * first unbind, so a second call throws IllegalStateException.
 */
package com.evrilix.collect.plus.start.organization;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class OrganizationViewHolder_ViewBinding implements Unbinder {
  
  private OrganizationViewHolder target;
  
  public OrganizationViewHolder_ViewBinding(OrganizationViewHolder target, View source) {
    this.target = target;
    // The quoted description names the field in the failure reported when the id is missing or the
    // view has another type.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.org_name_textView, "field 'nameTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.org_description_textView, "field 'descriptionTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.organization_image, "field 'imageView'", ImageView.class);
  }
  
  @Override
  public void unbind() {
    OrganizationViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the exception above.
    this.target = null;
    
    target.nameTextView = null;
    target.descriptionTextView = null;
    target.imageView = null;
  }
}
