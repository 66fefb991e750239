package com.evrilix.collect.plus.questionnaire.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.questionnaire.holder.multipleChoiceHolder.MultipleChoiceOptionAdapter;
import com.evrilix.collect.plus.questionnaire.imageChoice.ImageChoiceActivity;
import com.evrilix.collect.plus.questionnaire.imageChoice.ImageChoiceActivityTest;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.start.StartTests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Multiple choice (inline and in the option dialog, its limits, none and all of the above), the
 * image choice row and the feedback smileys.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceQuestionsTest {

  private static final String SERVICES = "all-mcq-2";

  /**
   * Opens the option dialog of the services question (ten options, one to three choices) as a
   * finger does: a touch on its answer field goes to the view that takes it.
   */
  static Dialog openOptions(QuestionAnswerActivity screen) {
    View row = HolderTests.row(screen, SERVICES).itemView;
    View field = row.findViewById(R.id.textview_multiple_choice_question_input);
    float x = field.getWidth() / 2f;
    float y = field.getHeight() / 2f;
    for (View view = field; view != row; view = (View) view.getParent()) {
      x += view.getLeft();
      y += view.getTop();
    }
    row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    return HolderTests.dialog();
  }

  /** Taps the option rows at these positions in the dialog. */
  private static void choose(Dialog dialog, int... positions) {
    RecyclerView list = dialog.findViewById(R.id.recyclerview_option_list);
    for (int position : positions) {
      RecyclerView.ViewHolder row = HolderTests.item(list, position);
      HolderTests.tap(row.itemView.findViewById(R.id.option_item_layout));
    }
  }

  private static List<String> chosen(Dialog dialog) {
    RecyclerView list = dialog.findViewById(R.id.recyclerview_option_list);
    List<String> labels = new ArrayList<>();
    for (MultipleChoiceOptionCode option
        : ((MultipleChoiceOptionAdapter) list.getAdapter()).getSelectedOptions()) {
      labels.add(option.getLabel());
    }
    return labels;
  }

  @Test
  public void inlineSingleChoiceIsStoredAndShownAgain() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    View label = HolderTests.row(screen, "all-mcq-1").itemView
        .findViewById(R.id.option_item_textview_second);
    assertTrue(label.getWidth() > 0);
    HolderTests.tap(HolderTests.row(screen, "all-mcq-1").itemView
        .findViewById(R.id.option_item_layout_second));
    Answer answer = HolderTests.waitForAnswer(screen, "all-mcq-1", "Male");
    assertEquals("all-mcq-1-o2", answer.getOptions().get(0).getId());

    screen = HolderTests.reopen(screen);
    RecyclerView.ViewHolder row = HolderTests.row(screen, "all-mcq-1");
    assertTrue(row.itemView.findViewById(R.id.option_item_layout_second).getBackground()
        instanceof ColorDrawable);
    assertFalse(row.itemView.findViewById(R.id.option_item_layout_first).getBackground()
        instanceof ColorDrawable);
  }

  @Test
  public void dialogChoicesAreStoredAndShownAgain() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    Dialog dialog = openOptions(screen);
    assertTrue(HolderTests.item(dialog.findViewById(R.id.recyclerview_option_list), 0).itemView
        .findViewById(R.id.option_item_textview).getWidth() > 0);
    choose(dialog, 0, 2);
    HolderTests.tap(dialog.findViewById(R.id.button_ok_question));
    Answer answer = HolderTests.waitForAnswer(screen, SERVICES, "Water, Gas");
    assertEquals(2, answer.getOptions().size());
    assertFalse(dialog.isShowing());

    screen = HolderTests.reopen(screen);
    String shown = HolderTests.shown(HolderTests.row(screen, SERVICES),
        R.id.textview_multiple_choice_question_input);
    assertTrue(shown, shown.contains("Water") && shown.contains("Gas"));
  }

  @Test
  public void choiceLimitNoneAndAllOfTheAbove() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    Dialog dialog = openOptions(screen);

    // at most three choices: a fourth is refused with a message
    choose(dialog, 0, 1, 2, 3);
    assertEquals(screen.getString(R.string.error_mcq_limit), HolderTests.toast());
    assertEquals(3, chosen(dialog).size());

    // none of the above replaces every other choice, and a plain choice replaces it
    choose(dialog, 8);
    assertEquals(Collections.singletonList("None of the above"), chosen(dialog));
    choose(dialog, 4);
    assertEquals(Collections.singletonList("Transport"), chosen(dialog));

    // all of the above takes every plain option; dropping one drops "all" too
    choose(dialog, 9);
    assertEquals(9, chosen(dialog).size());
    choose(dialog, 0);
    assertEquals(7, chosen(dialog).size());
    assertFalse(chosen(dialog).contains("All of the above"));

    // seven choices are over the limit: the dialog stays and nothing is stored
    HolderTests.tap(dialog.findViewById(R.id.button_ok_question));
    assertTrue(dialog.isShowing());
    assertNull(HolderTests.answer(screen, SERVICES));
  }

  @Test
  public void feedbackSmileyIsStoredAndShownAgain() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    HolderTests.tap(HolderTests.row(screen, "all-fdb").itemView
        .findViewById(R.id.happy_smileyView));
    Answer answer = HolderTests.waitForAnswer(screen, "all-fdb", "Good");
    assertEquals("all-fdb-o4", answer.getOptions().get(0).getId());

    screen = HolderTests.reopen(screen);
    assertEquals("Good", HolderTests.shown(HolderTests.row(screen, "all-fdb"),
        R.id.textview_numerical_question_input));
  }

  @Test
  public void imageChoiceOpensItsScreenAndShowsWhatItStored() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    HolderTests.tap(HolderTests.row(screen, "all-img-choice").itemView
        .findViewById(R.id.question_holder_parent_layout));
    Intent choose = shadowOf(screen).getNextStartedActivity();
    assertEquals(ImageChoiceActivity.class.getName(), choose.getComponent().getClassName());
    assertEquals("all-img-choice", choose.getStringExtra("objectId"));
    assertEquals(screen.getResponseId(), choose.getStringExtra("responseId"));

    assertEquals(View.VISIBLE, HolderTests.row(screen, "all-img-choice").itemView
        .findViewById(R.id.textview_answer_choices).getVisibility());

    // the choice screen stores the pick, then hands back to the questionnaire
    QuestionnaireTests.answerOptions(screen.getResponseId(), "all-img-choice",
        Collections.singletonList("all-img-choice-o2"));
    shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, new Intent());

    // the seed's captions are off: the answered row hides the hint that an unanswered one shows,
    // and shows the chosen option's picture from the server
    QuestionAnswerActivity again = HolderTests.reopen(screen);
    View row = HolderTests.row(again, "all-img-choice").itemView;
    assertEquals(View.GONE, row.findViewById(R.id.textview_answer_choices).getVisibility());
    assertEquals(View.VISIBLE, row.findViewById(R.id.imageview_choice).getVisibility());
    ImageChoiceActivityTest.waitForPicture(row.findViewById(R.id.imageview_choice));
  }
}
