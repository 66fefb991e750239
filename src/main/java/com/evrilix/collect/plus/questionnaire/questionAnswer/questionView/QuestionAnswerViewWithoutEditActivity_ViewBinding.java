/*
 * Connects QuestionAnswerViewWithoutEditActivity's bound view fields and its edit button click to
 * views in its layout, which ButterKnife.bind sets up in onCreate. The constructor looks up each
 * view by id, failing when one is missing or of the wrong type, and wires the button to
 * onEditClicked. unbind reverses all of this and may be called only once.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionView;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class QuestionAnswerViewWithoutEditActivity_ViewBinding implements Unbinder {
  private QuestionAnswerViewWithoutEditActivity target;

  private View editFormButtonView;

  public QuestionAnswerViewWithoutEditActivity_ViewBinding(
      QuestionAnswerViewWithoutEditActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionAnswerViewWithoutEditActivity_ViewBinding(
      final QuestionAnswerViewWithoutEditActivity target, View source) {
    this.target = target;

    View view;
    target.loadingScreen = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'loadingScreen'", FrameLayout.class);
    target.questionAnswerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.question_answer_relative_layout, "field 'questionAnswerRelativeLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbarTitleTextView'", TextView.class);
    target.questionAnswerRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_answer_recycler_view, "field 'questionAnswerRecyclerView'", RecyclerView.class);
    // The button is also kept as a plain View so unbind can still remove its listener after the
    // target field is nulled.
    view = Utils.findRequiredView(source, R.id.edit_form_button, "field 'editFormButton' and method 'onEditClicked'");
    target.editFormButton = Utils.castView(view, R.id.edit_form_button, "field 'editFormButton'", Button.class);
    editFormButtonView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a fast double tap
    // does not run onEditClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionAnswerViewWithoutEditActivity target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingScreen = null;
    target.questionAnswerRelativeLayout = null;
    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.questionAnswerRecyclerView = null;
    target.editFormButton = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds
    // through the captured target.
    editFormButtonView.setOnClickListener(null);
    editFormButtonView = null;
  }
}
