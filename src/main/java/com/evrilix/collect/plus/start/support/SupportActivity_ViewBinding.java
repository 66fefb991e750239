/*
 * Connects SupportActivity's annotated fields and handlers to the views of its layout, then
 * detaches them on unbind. The constructor looks up each view by id and assigns it to the target's
 * field. It adds click listeners for the query type and submit, and text watchers for subject and
 * note, each calling back into the activity. Views that carry listeners are stored in fields,
 * along with their watchers, so unbind can clear the target's fields and then remove exactly those
 * listeners.
 */
package com.evrilix.collect.plus.start.support;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class SupportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private SupportActivity target;

  /**
   * Query-type edit text, kept so its click listener can be removed on unbind.
   */
  private View view2131296954;

  private View view2131297133;

  /**
   * Watcher added to the subject edit text, kept so the same instance can be removed later.
   */
  private TextWatcher view2131297133TextWatcher;

  private View view2131296833;

  private TextWatcher view2131296833TextWatcher;

  /**
   * Submit button; the activity has no field for it, only a click handler.
   */
  private View view2131297142;

  public SupportActivity_ViewBinding(SupportActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing view, or one of the wrong type, fails here instead of
    // leaving a null field.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title'", TextView.class);
    target.queryTypeText = Utils.findRequiredViewAsType(source, R.id.queryType, "field 'queryTypeText'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.queryTypeEditText, "field 'queryTypeEditText' and method 'onQueryTypeClicked'");
    target.queryTypeEditText = Utils.castView(view, R.id.queryTypeEditText, "field 'queryTypeEditText'", EditText.class);
    view2131296954 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQueryTypeClicked();
      }
    });
    target.subjectText = Utils.findRequiredViewAsType(source, R.id.subjectText, "field 'subjectText'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.subjectEditText, "field 'subjectEditText' and method 'hideSubjectError'");
    target.subjectEditText = Utils.castView(view, R.id.subjectEditText, "field 'subjectEditText'", EditText.class);
    view2131297133 = view;
    // Only onTextChanged forwards to the activity; the other two callbacks are required by
    // TextWatcher and do nothing.
    view2131297133TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.hideSubjectError();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297133TextWatcher);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.noteText, "field 'noteText'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.noteEditText, "field 'noteEditText' and method 'hideNoteError'");
    target.noteEditText = Utils.castView(view, R.id.noteEditText, "field 'noteEditText'", EditText.class);
    view2131296833 = view;
    view2131296833TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.hideNoteError();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296833TextWatcher);
    target.contactText = Utils.findRequiredViewAsType(source, R.id.contactText, "field 'contactText'", TextInputLayout.class);
    target.contactEditText = Utils.findRequiredViewAsType(source, R.id.contactEditText, "field 'contactEditText'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.attachButton = Utils.findRequiredViewAsType(source, R.id.attach_button, "field 'attachButton'", TextView.class);
    // Looked up only to attach onSubmitClicked, since the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.submit_survey_button, "method 'onSubmitClicked'");
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views.
    target.parentLayout = null;
    target.toolbar = null;
    target.title = null;
    target.queryTypeText = null;
    target.queryTypeEditText = null;
    target.subjectText = null;
    target.subjectEditText = null;
    target.noteText = null;
    target.noteEditText = null;
    target.contactText = null;
    target.contactEditText = null;
    target.imageView = null;
    target.attachButton = null;

    // Listeners are removed from the stored views so they cannot call into the activity after
    // unbinding.
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    ((TextView) view2131297133).removeTextChangedListener(view2131297133TextWatcher);
    view2131297133TextWatcher = null;
    view2131297133 = null;
    ((TextView) view2131296833).removeTextChangedListener(view2131296833TextWatcher);
    view2131296833TextWatcher = null;
    view2131296833 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
  }
}
