/*
 * Connects DraftFilterActivity's annotated fields and click handlers to views found under a root
 * view. The constructor looks up each view by id, casts it to the field's type and stores it on
 * the activity. For the five clickable views (start date, end date, the two clear links and apply)
 * it also installs a DebouncingOnClickListener that calls the matching activity method. Those five
 * views are kept in the view2131… fields so that unbind can detach their listeners. unbind works
 * once: it nulls the activity's fields and these references, and a second call throws
 * IllegalStateException.
 */
package com.evrilix.collect.plus.filter.draft;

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

public class DraftFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a repeat call is detected.
   */
  private DraftFilterActivity target;

  private View view2131297122;

  private View view2131296549;

  private View view2131296431;

  private View view2131296426;

  private View view2131296335;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window.
   */
  public DraftFilterActivity_ViewBinding(DraftFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DraftFilterActivity_ViewBinding(final DraftFilterActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is absent or the view
    // has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbarTitle'", TextView.class);
    target.surveyNameFilterTextView = Utils.findRequiredViewAsType(source, R.id.survey_name_filter_textView, "field 'surveyNameFilterTextView'", TextView.class);
    target.surveyAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.survey_name_autocomplete_view, "field 'surveyAutoCompleteTextView'", AutoCompleteTextView.class);
    target.dateFilterTextView = Utils.findRequiredViewAsType(source, R.id.date_filter_textView, "field 'dateFilterTextView'", TextView.class);
    // One lookup serves both the startDate field and the click handler, so the same view is cast
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.start_date_textView, "field 'startDate' and method 'onStartDateTextViewClick'");
    target.startDate = Utils.castView(view, R.id.start_date_textView, "field 'startDate'", TextView.class);
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateTextViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_textView, "field 'endDate' and method 'onEndDateTextViewClicked'");
    target.endDate = Utils.castView(view, R.id.end_date_textView, "field 'endDate'", TextView.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateTextViewClicked();
      }
    });
    target.dividerTextView = Utils.findRequiredViewAsType(source, R.id.divider_textView, "field 'dividerTextView'", TextView.class);
    target.lastSevenRadioButton = Utils.findRequiredViewAsType(source, R.id.last_seven_radioButton, "field 'lastSevenRadioButton'", RadioButton.class);
    target.lastMonthRadioButton = Utils.findRequiredViewAsType(source, R.id.last_month_radioButton, "field 'lastMonthRadioButton'", RadioButton.class);
    target.surveyNameSelectedImageView = Utils.findRequiredViewAsType(source, R.id.survey_name_selected_imageView, "field 'surveyNameSelectedImageView'", ImageView.class);
    target.dateRangeSelectedImageView = Utils.findRequiredViewAsType(source, R.id.date_range_selected_imageView, "field 'dateRangeSelectedImageView'", ImageView.class);
    target.dateRangeRadioGroup = Utils.findRequiredViewAsType(source, R.id.date_range_radioGroup, "field 'dateRangeRadioGroup'", RadioGroup.class);
    target.surveyNameErrorTextView = Utils.findRequiredViewAsType(source, R.id.survey_name_error_textView, "field 'surveyNameErrorTextView'", TextView.class);
    target.dateRangeErrorTextView = Utils.findRequiredViewAsType(source, R.id.date_range_error_textView, "field 'dateRangeErrorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_survey_name_textView, "field 'clearSurveyNameFilter' and method 'clearSurveyNameFilterClicked'");
    target.clearSurveyNameFilter = Utils.castView(view, R.id.clear_survey_name_textView, "field 'clearSurveyNameFilter'", TextView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSurveyNameFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_date_range_textView, "field 'clearDateRangeFilter' and method 'clearDateRangeFilterClicked'");
    target.clearDateRangeFilter = Utils.castView(view, R.id.clear_date_range_textView, "field 'clearDateRangeFilter'", TextView.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearDateRangeFilterClicked();
      }
    });
    // The apply button has no field on the activity; it is kept only here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.apply_filters, "method 'onApplyFiltersClicked'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFiltersClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared so the activity's fields can still be nulled
    // below.
    DraftFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a later call hits the check above and throws.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.surveyNameFilterTextView = null;
    target.surveyAutoCompleteTextView = null;
    target.dateFilterTextView = null;
    target.startDate = null;
    target.endDate = null;
    target.dividerTextView = null;
    target.lastSevenRadioButton = null;
    target.lastMonthRadioButton = null;
    target.surveyNameSelectedImageView = null;
    target.dateRangeSelectedImageView = null;
    target.dateRangeRadioGroup = null;
    target.surveyNameErrorTextView = null;
    target.dateRangeErrorTextView = null;
    target.clearSurveyNameFilter = null;
    target.clearDateRangeFilter = null;

    // Detaching the listeners drops their references to the activity, so the stored views no
    // longer call into it.
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
