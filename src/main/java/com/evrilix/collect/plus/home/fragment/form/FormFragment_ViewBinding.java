/*
 * Connects FormFragment's view fields to views in its layout: it looks each one up by id in the
 * source view, casts it to the field's type, and wires the refresh button to onRefreshButtonClick.
 * unbind reverses this by clearing every field and the click listener, and it may run only once
 * per binding.
 */
package com.evrilix.collect.plus.home.fragment.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class FormFragment_ViewBinding implements Unbinder {
  private FormFragment target;

  private View viewRefreshForms;

  public FormFragment_ViewBinding(final FormFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type, so layout changes must keep these ids.
    target.formRecyclerView = Utils.findRequiredViewAsType(source, R.id.survey_recycler_view, "field 'formRecyclerView'", RecyclerView.class);
    target.noSurveyExists = Utils.findRequiredViewAsType(source, R.id.textview_fragment_survey_no_survey, "field 'noSurveyExists'", TextView.class);
    target.noFormsLayout = Utils.findRequiredViewAsType(source, R.id.no_surveys_layout, "field 'noFormsLayout'", ViewGroup.class);
    target.lastRefreshTime = Utils.findRequiredViewAsType(source, R.id.text_updated, "field 'lastRefreshTime'", TextView.class);
    target.formCountTextView = Utils.findRequiredViewAsType(source, R.id.text_form_count, "field 'formCountTextView'", TextView.class);
    target.downloadDataLayout = Utils.findRequiredViewAsType(source, R.id.download_data_layout, "field 'downloadDataLayout'", LinearLayout.class);
    target.downloadDataTextView = Utils.findRequiredViewAsType(source, R.id.download_data_layout_textView, "field 'downloadDataTextView'", TextView.class);
    // The refresh button is kept in viewRefreshForms so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.refresh_forms, "field 'refreshForms' and method 'onRefreshButtonClick'");
    target.refreshForms = Utils.castView(view, R.id.refresh_forms, "field 'refreshForms'", Button.class);
    viewRefreshForms = view;
    // DebouncingOnClickListener drops clicks that come right after another, so a quick double tap
    // calls onRefreshButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshButtonClick();
      }
    });
    target.loadSampleForms = Utils.findRequiredViewAsType(source, R.id.load_sample_form, "field 'loadSampleForms'", Button.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FormFragment target = this.target;
    // A null target marks an earlier unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formRecyclerView = null;
    target.noSurveyExists = null;
    target.noFormsLayout = null;
    target.lastRefreshTime = null;
    target.formCountTextView = null;
    target.downloadDataLayout = null;
    target.downloadDataTextView = null;
    target.refreshForms = null;
    target.loadSampleForms = null;
    target.parentLayout = null;

    // Removing the listener drops the handler's reference to the fragment.
    viewRefreshForms.setOnClickListener(null);
    viewRefreshForms = null;
  }
}
