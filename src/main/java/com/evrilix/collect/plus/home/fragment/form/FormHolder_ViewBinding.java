/*
 * Connects a FormHolder's view fields and click handlers to the views of a card layout, and undoes
 * that on unbind. The constructor looks up each required id under source, casts it and assigns it
 * to the holder's field. It also installs debounced click listeners on four views that call back
 * into the holder. Those four views are kept in fields of their own so unbind can remove the
 * listeners. unbind may run only once; a second call throws IllegalStateException.
 */
package com.evrilix.collect.plus.home.fragment.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class FormHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private FormHolder target;

  private View viewTakeFormButton;

  private View viewFormLayout;

  private View viewUpdateAppButton;

  private View viewOverviewLayout;

  public FormHolder_ViewBinding(final FormHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of the wrong type, and the description
    // string names the field in that error.
    target.date = Utils.findRequiredViewAsType(source, R.id.form_updated_textview, "field 'date'", TextView.class);
    target.formTitleTv = Utils.findRequiredViewAsType(source, R.id.formTitle, "field 'formTitleTv'", TextView.class);
    target.formVersionTv = Utils.findRequiredViewAsType(source, R.id.formVersion, "field 'formVersionTv'", TextView.class);
    target.sampleFormBadge = Utils.findRequiredViewAsType(source, R.id.sample_badge, "field 'sampleFormBadge'", ImageView.class);
    target.organizationTitleTv = Utils.findRequiredViewAsType(source, R.id.organization_title, "field 'organizationTitleTv'", TextView.class);
    target.organizationEmailTv = Utils.findRequiredViewAsType(source, R.id.organization_email, "field 'organizationEmailTv'", TextView.class);
    target.formDescription = Utils.findRequiredViewAsType(source, R.id.form_description, "field 'formDescription'", TextView.class);
    target.questionCountTextView = Utils.findRequiredViewAsType(source, R.id.question_size_textview, "field 'questionCountTextView'", TextView.class);
    target.onlineResponsesTextView = Utils.findRequiredViewAsType(source, R.id.online_responses_textView, "field 'onlineResponsesTextView'", TextView.class);
    target.offlineResponsesTextView = Utils.findRequiredViewAsType(source, R.id.offline_responses_textView, "field 'offlineResponsesTextView'", TextView.class);
    target.flaggedResponsesTextView = Utils.findRequiredViewAsType(source, R.id.flagged_responses_textView, "field 'flaggedResponsesTextView'", TextView.class);
    target.draftTextView = Utils.findRequiredViewAsType(source, R.id.drafts_textView, "field 'draftTextView'", TextView.class);
    target.submissionsLeftTextView = Utils.findRequiredViewAsType(source, R.id.submission_left_textView, "field 'submissionsLeftTextView'", TextView.class);
    target.formFlaggedNewLabelTextView = Utils.findRequiredViewAsType(source, R.id.new_flag_badge, "field 'formFlaggedNewLabelTextView'", TextView.class);
    // One view serves as both a field and a click target, so it is found once and then cast, and
    // the description names both uses.
    view = Utils.findRequiredView(source, R.id.take_form_button, "field 'takeFormButton' and method 'onFormItemClick'");
    target.takeFormButton = Utils.castView(view, R.id.take_form_button, "field 'takeFormButton'", Button.class);
    viewTakeFormButton = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onFormItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_app_button, "field 'updateButton' and method 'onUpdateClick'");
    target.updateButton = Utils.castView(view, R.id.update_app_button, "field 'updateButton'", Button.class);
    viewUpdateAppButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onUpdateClick();
      }
    });
    target.updateTextView = Utils.findRequiredViewAsType(source, R.id.update_application_textView, "field 'updateTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.overview_layout, "field 'overviewLayout' and method 'onDashboardClick'");
    target.overviewLayout = Utils.castView(view, R.id.overview_layout, "field 'overviewLayout'", ViewGroup.class);
    viewOverviewLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onDashboardClick();
      }
    });
    // form_layout has no field, only a listener. It calls the same onFormItemClick as the take
    // form button, so tapping the card or the button does the same thing.
    view = Utils.findRequiredView(source, R.id.form_layout, "method 'onFormItemClick'");
    viewFormLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onFormItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so the holder's fields can still be cleared after this.target is set to
    // null.
    FormHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.formTitleTv = null;
    target.formVersionTv = null;
    target.sampleFormBadge = null;
    target.organizationTitleTv = null;
    target.organizationEmailTv = null;
    target.formDescription = null;
    target.questionCountTextView = null;
    target.onlineResponsesTextView = null;
    target.offlineResponsesTextView = null;
    target.flaggedResponsesTextView = null;
    target.draftTextView = null;
    target.submissionsLeftTextView = null;
    target.formFlaggedNewLabelTextView = null;
    target.takeFormButton = null;
    target.updateButton = null;
    target.updateTextView = null;
    target.overviewLayout = null;

    // Removing the listeners stops these views from holding references to the unbound holder
    // through the anonymous callbacks.
    viewTakeFormButton.setOnClickListener(null);
    viewTakeFormButton = null;
    viewUpdateAppButton.setOnClickListener(null);
    viewUpdateAppButton = null;
    viewOverviewLayout.setOnClickListener(null);
    viewOverviewLayout = null;
    viewFormLayout.setOnClickListener(null);
    viewFormLayout = null;
  }
}
