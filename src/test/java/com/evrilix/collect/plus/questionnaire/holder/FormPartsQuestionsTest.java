package com.evrilix.collect.plus.questionnaire.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.service.ServiceTests;
import com.evrilix.collect.plus.data.service.baselineDownloadService.BaselineDownloadServiceEvent;
import com.evrilix.collect.plus.data.service.baselineDownloadService.BaselineDownloadServiceIterative;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.groupLabelHolder.GroupLabelHolder;
import com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorActivity.MonitorActivity;
import com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder.SubjectiveHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Section and group headers, group labels, a group's own screen and its label's state, monitoring
 * a baseline response, an add-on plugin and a type this version does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class FormPartsQuestionsTest {

  @Test
  public void headersShowTheirTitles() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    assertEquals("Respondent", HolderTests.shown(HolderTests.row(screen, "all-sec-1"),
        R.id.section_title_textView));
    RecyclerView.ViewHolder group = HolderTests.row(screen, "all-grp");
    assertEquals("60. Household members", HolderTests.shown(group, R.id.section_title_textView));
    assertEquals(screen.getString(R.string.no_labels_available),
        HolderTests.shown(group, R.id.section_message_textView));
  }

  @Test
  public void groupLabelsFollowTheCountAndOpenTheGroup() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    NumberQuestionsTest.enter(screen, "all-members", "2");
    HolderTests.waitForAnswer(screen, "all-members", "2");
    RecyclerView list = screen.findViewById(R.id.question_answer_recycler_view);
    int[] labels = new int[1];
    StartTests.waitFor(() -> {
      labels[0] = -1;
      int count = 0;
      List<Question> questions = screen.getQuestionAnswerAdapter().getQuestions();
      for (int i = 0; i < questions.size(); i++) {
        if (QuestionnaireUtils.getQuestionType(questions.get(i)) == QuestionnaireUtils.GROUP_LABEL) {
          count++;
          labels[0] = labels[0] < 0 ? i : labels[0];
        }
      }
      return count == 2;
    });
    GroupLabelHolder label = HolderTests.item(list, labels[0]);
    HolderTests.tap(label.itemView.findViewById(R.id.group_child_parent_layout));
    Intent group = shadowOf(screen).getNextStartedActivity();
    assertEquals(QuestionAnswerActivity.class.getName(), group.getComponent().getClassName());
    assertEquals("all-grp", group.getStringExtra("groupId"));
    assertEquals(HolderTests.answer(screen, "all-members").getResponseId(),
        group.getStringExtra("responseId"));
  }

  /** The positions of the group label rows on the screen. */
  static List<Integer> labelRows(QuestionAnswerActivity screen) {
    List<Integer> rows = new ArrayList<>();
    List<Question> questions = screen.getQuestionAnswerAdapter().getQuestions();
    for (int i = 0; i < questions.size(); i++) {
      if (QuestionnaireUtils.getQuestionType(questions.get(i)) == QuestionnaireUtils.GROUP_LABEL) {
        rows.add(i);
      }
    }
    return rows;
  }

  /** Taps the label row and opens the group screen it starts. */
  static QuestionAnswerActivity openGroup(QuestionAnswerActivity screen, int label) {
    RecyclerView list = screen.findViewById(R.id.question_answer_recycler_view);
    HolderTests.tap(HolderTests.item(list, labelRows(screen).get(label)).itemView
        .findViewById(R.id.group_child_parent_layout));
    QuestionAnswerActivity group = Robolectric.buildActivity(QuestionAnswerActivity.class,
        shadowOf(screen).getNextStartedActivity()).setup().get();
    StartTests.waitFor(() -> group.getQuestionAnswerAdapter() != null
        && group.getQuestionAnswerAdapter().getItemCount() > 0);
    return group;
  }

  static List<String> shownIds(QuestionAnswerActivity screen) {
    List<String> ids = new ArrayList<>();
    for (Question question : screen.getQuestionAnswerAdapter().getQuestions()) {
      ids.add(question.getObjectId());
    }
    return ids;
  }

  /** The background of the label row's number, which tells answered from not answered. */
  private static String labelState(QuestionAnswerActivity screen, int label) {
    RecyclerView list = screen.findViewById(R.id.question_answer_recycler_view);
    TextView number = HolderTests.item(list, labelRows(screen).get(label)).itemView
        .findViewById(R.id.textview_question_number);
    return screen.getResources().getResourceEntryName(
        shadowOf(number.getBackground()).getCreatedFromResId());
  }

  @Test
  public void aGroupAnsweredOnItsOwnScreenMarksItsLabel() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    NumberQuestionsTest.enter(screen, "all-members", "2");
    StartTests.waitFor(() -> labelRows(screen).size() == 2);
    QuestionAnswerActivity member = openGroup(screen, 0);
    assertEquals("OK", StartTests.text(member, R.id.submit_survey_button));
    assertEquals(Arrays.asList("all-grp-name", "all-grp-age"), shownIds(member));

    // an age under 18 shows the school question, for this member only
    SubjectiveHolder name = HolderTests.row(member, "all-grp-name");
    name.getSubjectiveEdittext().setText("Ravi");
    HolderTests.waitForAnswer(member, "all-grp-name", "Ravi");
    NumberQuestionsTest.enter(member, "all-grp-age", "12");
    StartTests.waitFor(() -> shownIds(member).contains("all-grp-school"));
    HolderTests.tap(member.findViewById(R.id.submit_survey_button));
    StartTests.waitFor(member::isFinishing);
    shadowOf(screen).receiveResult(member.getIntent(), shadowOf(member).getResultCode(),
        shadowOf(member).getResultIntent());
    assertEquals("answered_question_square_background", labelState(screen, 0));
    assertEquals("ic_square_background", labelState(screen, 1));

    // opened again, the group shows its answer and, by its stored visibility, the school question
    QuestionAnswerActivity again = openGroup(screen, 0);
    assertEquals(Arrays.asList("all-grp-name", "all-grp-age", "all-grp-school"), shownIds(again));
    assertEquals("Ravi", ((SubjectiveHolder) HolderTests.row(again, "all-grp-name"))
        .getSubjectiveEdittext().getText().toString());
    assertEquals(Arrays.asList("all-grp-name", "all-grp-age"), shownIds(openGroup(screen, 1)));
  }

  @Test
  public void unknownTypeSendsTheUserToTheStore() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    HolderTests.tap(HolderTests.row(screen, "all-undef").itemView
        .findViewById(R.id.question_holder_parent_layout));
    Intent store = shadowOf(screen.getApplication()).getNextStartedActivity();
    assertTrue(store.getDataString(), store.getDataString().endsWith("id=" + screen.getPackageName()));
  }

  @Test
  public void pluginAnswerIsStoredAndShownAgain() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    RecyclerView.ViewHolder row = HolderTests.row(screen, "all-plugin");
    // no add-on yet: the row offers its download
    HolderTests.tap(row.itemView.findViewById(R.id.plugin_download_button));
    assertEquals("https://play.google.com/store/apps/details?id=com.example.measure",
        shadowOf(screen.getApplication()).getNextStartedActivity().getDataString());

    PackageInfo addOn = new PackageInfo();
    addOn.packageName = "com.example.measure";
    addOn.versionCode = 1;
    shadowOf(screen.getPackageManager()).installPackage(addOn);
    ComponentName measure = new ComponentName("com.example.measure", "com.example.measure.Measure");
    shadowOf(screen.getPackageManager()).addActivityIfNotPresent(measure);
    IntentFilter addOnAction = new IntentFilter("com.evrilix.collect.addon");
    addOnAction.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(screen.getPackageManager()).addIntentFilterForActivity(measure, addOnAction);
    screen = HolderTests.reopen(screen);
    row = HolderTests.row(screen, "all-plugin");
    assertEquals(View.GONE, row.itemView.findViewById(R.id.plugin_download_button).getVisibility());
    HolderTests.tap(row.itemView.findViewById(R.id.intent_plugin_button));
    Intent request = shadowOf(screen).getNextStartedActivity();
    assertEquals(String.valueOf(request), "com.example.measure", request.getPackage());
    assertTrue(request.hasExtra("INPUTS"));
    shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent()
        .putExtra("RESPONSE_CODE", 200).putExtra("TEXT", "12.4 m").putExtra("PLUGIN_ANSWER", "{\"m\":12.4}"));
    HolderTests.waitForAnswer(screen, "all-plugin", "12.4 m");

    screen = HolderTests.reopen(screen);
    assertEquals("12.4 m", HolderTests.shown(HolderTests.row(screen, "all-plugin"),
        R.id.textview_numerical_question_input));
  }

  @Test
  public void monitorOpensTheBaselineListAndShowsThePick() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse("form-monitoring");
    HolderTests.tap(HolderTests.row(screen, "mon-household").itemView
        .findViewById(R.id.question_holder_parent_layout));
    Intent pick = shadowOf(screen).getNextStartedActivity();
    assertEquals(MonitorActivity.class.getName(), pick.getComponent().getClassName());
    assertEquals("mon-household", pick.getStringExtra("objectId"));

    // the list of households opens under the monitor's keyword; leaving it saves nothing
    MonitorActivity households = Robolectric.buildActivity(MonitorActivity.class, pick).setup().get();
    assertEquals("Household", ((TextView) households.findViewById(R.id.title_toolbar_response))
        .getText().toString());
    households.onBackPressed();
    assertFalse(shadowOf(households).getResultIntent().getBooleanExtra("isSaveSuccessful", true));

    // a household picked there is stored as the answer, and the row shows it
    QuestionnaireTests.answer(screen.getResponseId(), "mon-household", "Sunita Pawar", null);
    shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
        new Intent().putExtra("isSaveSuccessful", true));
    screen = HolderTests.reopen(screen);
    assertEquals("Sunita Pawar", HolderTests.shown(HolderTests.row(screen, "mon-household"),
        R.id.textview_date_question_input));
  }

  @Test
  public void monitorMarksTheHouseholdAnotherResponseUsed() {
    QuestionAnswerActivity first = HolderTests.openNewResponse("form-monitoring");
    RecyclerView.ViewHolder picked = HolderTests.item(openHouseholds(first), 0);
    String household = HolderTests.shown(picked, R.id.monitor_entity_textView);
    HolderTests.tap(picked.itemView.findViewById(R.id.entity_parent_layout));
    HolderTests.waitForAnswer(first, "mon-household", household);

    // a second response lists that household with the used label and its mark beside it
    QuestionAnswerActivity second = HolderTests.open(new Intent(first.getIntent()));
    View used = HolderTests.item(openHouseholds(second), 0).itemView;
    assertEquals("This Household has already been used",
        ((TextView) used.findViewById(R.id.already_used_check_label)).getText().toString());
    ImageView mark = used.findViewById(R.id.already_used_check_view);
    used.getRootView().requestLayout();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("used mark " + mark.getDrawable() + " " + mark.getWidth() + "x"
        + mark.getHeight(), mark.isShown()
        && mark.getDrawable() != null && mark.getWidth() > 0 && mark.getHeight() > 0);
  }

  @Test
  public void monitorListsTheQueriedHouseholdsNarrowedByItsFilter() {
    ServiceTests.fresh();
    QuestionAnswerActivity screen = HolderTests.openNewResponse("form-monitoring");
    // the baseline households and the query come down as the form fetch brings them
    new ActivityUtils(screen).startBaselineDownloadService("");
    ServiceTests.run(() -> ServiceTests.event(BaselineDownloadServiceEvent.class) != null
            && "BaselineDownloadServiceStop".equals(
                ServiceTests.event(BaselineDownloadServiceEvent.class).status),
        BaselineDownloadServiceIterative.class);

    // the query keeps the four of Rampur and Sonpur; the question's filter, Rampur's two
    MonitorActivity households = openMonitor(screen);
    TextView count = households.findViewById(R.id.result_count_textView);
    assertEquals("2 of 4", count.getText().toString());
    HolderTests.tap(households.findViewById(R.id.clear_filter_text_view));
    assertEquals("4 of 4", count.getText().toString());
  }

  /**
   * Taps the household question and, on the list it opens, clears the monitor's filters and
   * searches for Sunita, which the first time brings her household from the server.
   */
  private static RecyclerView openHouseholds(QuestionAnswerActivity screen) {
    MonitorActivity households = openMonitor(screen);
    HolderTests.tap(households.findViewById(R.id.clear_filter_text_view));
    ((EditText) households.findViewById(R.id.search_editText)).setText("Sunita");
    RecyclerView list = households.findViewById(R.id.entity_recycler_view);
    StartTests.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    return list;
  }

  /** Taps the household question and opens the list that it starts. */
  private static MonitorActivity openMonitor(QuestionAnswerActivity screen) {
    HolderTests.tap(HolderTests.row(screen, "mon-household").itemView
        .findViewById(R.id.question_holder_parent_layout));
    return Robolectric.buildActivity(MonitorActivity.class,
        shadowOf(screen).getNextStartedActivity()).setup().get();
  }
}
