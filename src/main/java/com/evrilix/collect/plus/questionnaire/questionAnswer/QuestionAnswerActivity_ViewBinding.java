/*
 * Connects a QuestionAnswerActivity to the views of its layout using ButterKnife utilities: the
 * constructor finds each required view by id under a root view, casts it to the field's type and
 * stores it on the activity, and six of those views also get debounced click listeners that call
 * activity methods. The binding keeps the activity and those six clickable views so unbind can
 * reverse everything, nulling each activity field and detaching the listeners. All views must
 * already exist under the root when the constructor runs, and unbind may run only once.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.evrilix.collect.plus.R;

public class QuestionAnswerActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled; unbind sets it to null and uses that null to detect a second
   * call.
   */
  private QuestionAnswerActivity target;

  /**
   * Each of these six holds the same view as the matching activity field, kept so unbind can still
   * detach its click listener after the activity fields are nulled.
   */
  private View notificationBarView;
  private View bottomNotificationView;
  private View backImageViewTabularView;
  private View successfulSubmissionLayoutView;
  private View informationLayoutBackImageViewView;
  private View continueFormButtonView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window
   * hierarchy can be found.
   */
  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is absent under source or the view
   * has the wrong type, so a layout that drops or retypes one of these ids fails at construction
   * rather than later.
   */
  public QuestionAnswerActivity_ViewBinding(final QuestionAnswerActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // The quoted text only names the field in the error message raised when the lookup fails.
    target.noQuestionsPresent = Utils.findRequiredViewAsType(source, R.id.textview_no_question_present, "field 'noQuestionsPresent'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.loading_textview, "field 'loadingTextView'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'frameLayout'", FrameLayout.class);
    target.surveyTitle = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'surveyTitle'", TextView.class);
    target.questionAnswerRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_answer_recycler_view, "field 'questionAnswerRecyclerView'", RecyclerView.class);
    target.submitSurveyButton = Utils.findRequiredViewAsType(source, R.id.submit_survey_button, "field 'submitSurveyButton'", Button.class);
    // Found as a plain View first so the same object can receive the listener and, once cast, fill
    // the TextView field.
    view = Utils.findRequiredView(source, R.id.notification_bar_textView, "field 'notificationBarTextView' and method 'onNotificationBarClicked'");
    target.notificationBarTextView = Utils.castView(view, R.id.notification_bar_textView, "field 'notificationBarTextView'", TextView.class);
    notificationBarView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread's next message runs, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNotificationBarClicked();
      }
    });
    target.questionAnswerLayout = Utils.findRequiredViewAsType(source, R.id.question_answer_relative_layout, "field 'questionAnswerLayout'", RelativeLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.navProgressBar = Utils.findRequiredViewAsType(source, R.id.nav_progress_bar, "field 'navProgressBar'", ProgressBar.class);
    // Same pattern for the bottom notification card, whose clicks go to
    // onBottomNotificationClicked.
    view = Utils.findRequiredView(source, R.id.bottom_notification, "field 'bottomNotification' and method 'onBottomNotificationClicked'");
    target.bottomNotification = Utils.castView(view, R.id.bottom_notification, "field 'bottomNotification'", CardView.class);
    bottomNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomNotificationClicked();
      }
    });
    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notification_textview, "field 'notificationTextView'", TextView.class);
    target.notificationProgressBar = Utils.findRequiredViewAsType(source, R.id.notification_progress_bar, "field 'notificationProgressBar'", ProgressBar.class);
    target.questionSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_search_recyclerView, "field 'questionSearchRecyclerView'", RecyclerView.class);
    target.searchQuestionEditText = Utils.findRequiredViewAsType(source, R.id.question_search_editText, "field 'searchQuestionEditText'", EditText.class);
    target.unansweredQuestionsCheckBox = Utils.findRequiredViewAsType(source, R.id.unanswered_question_checkBox, "field 'unansweredQuestionsCheckBox'", CheckBox.class);
    target.flaggedQuestionCheckBox = Utils.findRequiredViewAsType(source, R.id.flagged_question_checkbox, "field 'flaggedQuestionCheckBox'", CheckBox.class);
    target.tabularHeaderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.tabular_header_relative_layout, "field 'tabularHeaderRelativeLayout'", RelativeLayout.class);
    // Clicks on the tabular back image go to onTabularBackPressed.
    view = Utils.findRequiredView(source, R.id.back_image_view_tabular, "field 'backImageViewTabular' and method 'onTabularBackPressed'");
    target.backImageViewTabular = Utils.castView(view, R.id.back_image_view_tabular, "field 'backImageViewTabular'", ImageView.class);
    backImageViewTabularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabularBackPressed();
      }
    });
    target.tabularHeaderTextView = Utils.findRequiredViewAsType(source, R.id.tabular_header_text_view, "field 'tabularHeaderTextView'", TextView.class);
    // The whole submission layout is a click target, not just a button inside it.
    view = Utils.findRequiredView(source, R.id.successful_submission_layout, "field 'successfulSubmissionLayout' and method 'onSuccessfulSubmissionLayoutClicked'");
    target.successfulSubmissionLayout = Utils.castView(view, R.id.successful_submission_layout, "field 'successfulSubmissionLayout'", RelativeLayout.class);
    successfulSubmissionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSuccessfulSubmissionLayoutClicked();
      }
    });
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.surveyCompletedTextView = Utils.findRequiredViewAsType(source, R.id.textview_survey_completed, "field 'surveyCompletedTextView'", TextView.class);
    target.formInformationLayout = Utils.findRequiredViewAsType(source, R.id.form_information_layout, "field 'formInformationLayout'", FrameLayout.class);
    target.formTitleTextView = Utils.findRequiredViewAsType(source, R.id.form_title_textView, "field 'formTitleTextView'", TextView.class);
    target.formDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.form_description_textView, "field 'formDescriptionTextView'", TextView.class);
    target.organizationTitleTv = Utils.findRequiredViewAsType(source, R.id.organization_title, "field 'organizationTitleTv'", TextView.class);
    target.organizationEmailTv = Utils.findRequiredViewAsType(source, R.id.organization_email, "field 'organizationEmailTv'", TextView.class);
    target.questionCountTextView = Utils.findRequiredViewAsType(source, R.id.question_count_textView, "field 'questionCountTextView'", TextView.class);
    target.formStatusTextView = Utils.findRequiredViewAsType(source, R.id.form_status_textView, "field 'formStatusTextView'", TextView.class);
    target.descriptionCheckBox = Utils.findRequiredViewAsType(source, R.id.description_checkbox, "field 'descriptionCheckBox'", CheckBox.class);
    // Clicks on the information layout's back image go to onInstructionsBackClicked.
    view = Utils.findRequiredView(source, R.id.information_layout_back_imageView, "field 'informationLayoutBackImageView' and method 'onInstructionsBackClicked'");
    target.informationLayoutBackImageView = Utils.castView(view, R.id.information_layout_back_imageView, "field 'informationLayoutBackImageView'", ImageView.class);
    informationLayoutBackImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInstructionsBackClicked();
      }
    });
    // The continue button's clicks call hideFormInformationLayout directly.
    view = Utils.findRequiredView(source, R.id.continue_form_button, "field 'continueFormButton' and method 'hideFormInformationLayout'");
    target.continueFormButton = Utils.castView(view, R.id.continue_form_button, "field 'continueFormButton'", Button.class);
    continueFormButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hideFormInformationLayout();
      }
    });
    // Looked up without a type, so these two fields receive the untyped View.
    target.submissionBackdrop = Utils.findRequiredView(source, R.id.submission_backdrop, "field 'submissionBackdrop'");
    target.groupSearchImageView = Utils.findRequiredView(source, R.id.search_image_view_group, "field 'groupSearchImageView'");
  }

  /**
   * Clears every reference taken in the constructor; a second call throws IllegalStateException
   * instead of failing on null views.
   */
  @Override
  public void unbind() {
    QuestionAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so any later unbind hits the check above.
    this.target = null;

    target.noQuestionsPresent = null;
    target.toolbar = null;
    target.loadingTextView = null;
    target.frameLayout = null;
    target.surveyTitle = null;
    target.questionAnswerRecyclerView = null;
    target.submitSurveyButton = null;
    target.notificationBarTextView = null;
    target.questionAnswerLayout = null;
    target.drawer = null;
    target.navigationView = null;
    target.navProgressBar = null;
    target.bottomNotification = null;
    target.notificationTextView = null;
    target.notificationProgressBar = null;
    target.questionSearchRecyclerView = null;
    target.searchQuestionEditText = null;
    target.unansweredQuestionsCheckBox = null;
    target.flaggedQuestionCheckBox = null;
    target.tabularHeaderRelativeLayout = null;
    target.backImageViewTabular = null;
    target.tabularHeaderTextView = null;
    target.successfulSubmissionLayout = null;
    target.animationView = null;
    target.surveyCompletedTextView = null;
    target.formInformationLayout = null;
    target.formTitleTextView = null;
    target.formDescriptionTextView = null;
    target.organizationTitleTv = null;
    target.organizationEmailTv = null;
    target.questionCountTextView = null;
    target.formStatusTextView = null;
    target.descriptionCheckBox = null;
    target.informationLayoutBackImageView = null;
    target.continueFormButton = null;
    target.submissionBackdrop = null;
    target.groupSearchImageView = null;

    // Each anonymous listener captures target, so a view still holding one would keep the activity
    // reachable; removing them breaks that link.
    notificationBarView.setOnClickListener(null);
    notificationBarView = null;
    bottomNotificationView.setOnClickListener(null);
    bottomNotificationView = null;
    backImageViewTabularView.setOnClickListener(null);
    backImageViewTabularView = null;
    successfulSubmissionLayoutView.setOnClickListener(null);
    successfulSubmissionLayoutView = null;
    informationLayoutBackImageViewView.setOnClickListener(null);
    informationLayoutBackImageViewView = null;
    continueFormButtonView.setOnClickListener(null);
    continueFormButtonView = null;
  }
}
