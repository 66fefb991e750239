/*
 * Fills and clears TeamFormsHolder's two TextView fields by view id, the wiring behind the
 * ButterKnife.bind call in the holder.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.formsFragment.teamFormsHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class TeamFormsHolder_ViewBinding implements Unbinder {
  private TeamFormsHolder target;

  public TeamFormsHolder_ViewBinding(TeamFormsHolder target, View source) {
    this.target = target;

    // Lookups are required: a missing id or a view of another type throws rather than leaving the
    // field null, and the quoted names only feed that error message.
    target.formTitleTextView = Utils.findRequiredViewAsType(source, R.id.form_title_textView, "field 'formTitleTextView'", TextView.class);
    target.formDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.form_description_textView, "field 'formDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamFormsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.formTitleTextView = null;
    target.formDescriptionTextView = null;
  }
}
