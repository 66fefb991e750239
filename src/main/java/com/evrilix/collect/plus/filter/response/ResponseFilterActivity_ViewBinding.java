/*
 * Connects the activity's annotated fields to views in its layout and wires the six clickable
 * views to their handler methods. The two-argument constructor finds each id under a root view,
 * the window's decor view when the one-argument constructor is used. A required view that is
 * missing or of the wrong type makes it fail with a message naming the field or method. It keeps
 * references to the clickable views so unbind can detach them. unbind works once: it nulls the
 * target's fields, detaches the listeners and throws if called again.
 */
package com.evrilix.collect.plus.filter.response;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class ResponseFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private ResponseFilterActivity target;

  /**
   * Each of the six view fields holds a clickable view so unbind can remove its listener.
   */
  private View startDateView;

  private View endDateView;

  private View clearSurveyNameView;

  private View clearDateRangeView;

  private View clearResponseStatusView;

  private View applyFiltersView;

  public ResponseFilterActivity_ViewBinding(ResponseFilterActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ResponseFilterActivity_ViewBinding(final ResponseFilterActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another class makes this throw with the quoted field description,
    // so layout and field types must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.surveyNameFilterTextView = Utils.findRequiredViewAsType(source, R.id.survey_name_filter_textView, "field 'surveyNameFilterTextView'", TextView.class);
    target.surveyAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.survey_name_autocomplete_view, "field 'surveyAutoCompleteTextView'", AutoCompleteTextView.class);
    target.dateFilterTextView = Utils.findRequiredViewAsType(source, R.id.date_filter_textView, "field 'dateFilterTextView'", TextView.class);
    // Found and cast in two steps because the same view fills a field and also gets a click
    // handler.
    view = Utils.findRequiredView(source, R.id.start_date_textView, "field 'startDate' and method 'onStartDateTextViewClick'");
    target.startDate = Utils.castView(view, R.id.start_date_textView, "field 'startDate'", TextView.class);
    startDateView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartDateTextViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_textView, "field 'endDate' and method 'onEndDateTextViewClicked'");
    target.endDate = Utils.castView(view, R.id.end_date_textView, "field 'endDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEndDateTextViewClicked();
      }
    });
    target.dividerTextView = Utils.findRequiredViewAsType(source, R.id.divider_textView, "field 'dividerTextView'", TextView.class);
    target.lastSevenRadioButton = Utils.findRequiredViewAsType(source, R.id.last_seven_radioButton, "field 'lastSevenRadioButton'", RadioButton.class);
    target.lastMonthRadioButton = Utils.findRequiredViewAsType(source, R.id.last_month_radioButton, "field 'lastMonthRadioButton'", RadioButton.class);
    target.responseStatusFilterTextView = Utils.findRequiredViewAsType(source, R.id.response_status_filter_textView, "field 'responseStatusFilterTextView'", TextView.class);
    target.unsyncedRadioButton = Utils.findRequiredViewAsType(source, R.id.unsynced_response_radioButton, "field 'unsyncedRadioButton'", RadioButton.class);
    target.syncedRadioButton = Utils.findRequiredViewAsType(source, R.id.synced_response_radioButton, "field 'syncedRadioButton'", RadioButton.class);
    target.surveyNameSelectedImageView = Utils.findRequiredViewAsType(source, R.id.survey_name_selected_imageView, "field 'surveyNameSelectedImageView'", ImageView.class);
    target.dateRangeSelectedImageView = Utils.findRequiredViewAsType(source, R.id.date_range_selected_imageView, "field 'dateRangeSelectedImageView'", ImageView.class);
    target.responseStatusSelectedImageView = Utils.findRequiredViewAsType(source, R.id.response_status_selected_imageView, "field 'responseStatusSelectedImageView'", ImageView.class);
    target.dateRangeRadioGroup = Utils.findRequiredViewAsType(source, R.id.date_range_radioGroup, "field 'dateRangeRadioGroup'", RadioGroup.class);
    target.responseStatusRadioGroup = Utils.findRequiredViewAsType(source, R.id.response_status_radioGroup, "field 'responseStatusRadioGroup'", RadioGroup.class);
    target.surveyNameErrorTextView = Utils.findRequiredViewAsType(source, R.id.survey_name_error_textView, "field 'surveyNameErrorTextView'", TextView.class);
    target.dateRangeErrorTextView = Utils.findRequiredViewAsType(source, R.id.date_range_error_textView, "field 'dateRangeErrorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_survey_name_textView, "field 'clearSurveyNameFilter' and method 'clearSurveyNameFilterClicked'");
    target.clearSurveyNameFilter = Utils.castView(view, R.id.clear_survey_name_textView, "field 'clearSurveyNameFilter'", TextView.class);
    clearSurveyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearSurveyNameFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_date_range_textView, "field 'clearDateRangeFilter' and method 'clearDateRangeFilterClicked'");
    target.clearDateRangeFilter = Utils.castView(view, R.id.clear_date_range_textView, "field 'clearDateRangeFilter'", TextView.class);
    clearDateRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearDateRangeFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_response_status_textView, "field 'clearResponseStatusFilter' and method 'clearResponseStatusFilterClicked'");
    target.clearResponseStatusFilter = Utils.castView(view, R.id.clear_response_status_textView, "field 'clearResponseStatusFilter'", TextView.class);
    clearResponseStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearResponseStatusFilterClicked();
      }
    });
    // The apply button has no field in the activity, so only its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.apply_filters, "method 'onApplyFiltersClicked'");
    applyFiltersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onApplyFiltersClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResponseFilterActivity target = this.target;
    // A second unbind throws instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches any bound view fails with a NullPointerException.
    target.toolbar = null;
    target.titleToolbar = null;
    target.surveyNameFilterTextView = null;
    target.surveyAutoCompleteTextView = null;
    target.dateFilterTextView = null;
    target.startDate = null;
    target.endDate = null;
    target.dividerTextView = null;
    target.lastSevenRadioButton = null;
    target.lastMonthRadioButton = null;
    target.responseStatusFilterTextView = null;
    target.unsyncedRadioButton = null;
    target.syncedRadioButton = null;
    target.surveyNameSelectedImageView = null;
    target.dateRangeSelectedImageView = null;
    target.responseStatusSelectedImageView = null;
    target.dateRangeRadioGroup = null;
    target.responseStatusRadioGroup = null;
    target.surveyNameErrorTextView = null;
    target.dateRangeErrorTextView = null;
    target.clearSurveyNameFilter = null;
    target.clearDateRangeFilter = null;
    target.clearResponseStatusFilter = null;

    // Removing the listeners drops the views' references to the activity before the saved views
    // are forgotten.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    clearSurveyNameView.setOnClickListener(null);
    clearSurveyNameView = null;
    clearDateRangeView.setOnClickListener(null);
    clearDateRangeView = null;
    clearResponseStatusView.setOnClickListener(null);
    clearResponseStatusView = null;
    applyFiltersView.setOnClickListener(null);
    applyFiltersView = null;
  }
}
