package com.evrilix.collect.plus.questionnaire.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;

import io.realm.Realm;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Numbers and decimals typed in the number dialog, a scale and a
 * rating set by touch, calculations from numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberQuestionsTest {

  /** Opens the number dialog of the question, types the value and presses OK. */
  static Dialog enter(QuestionAnswerActivity screen, String questionId, String value) {
    HolderTests.tap(HolderTests.row(screen, questionId).itemView
        .findViewById(R.id.question_holder_parent_layout));
    Dialog dialog = HolderTests.dialog();
    ((EditText) dialog.findViewById(R.id.numeric_value)).setText(value);
    HolderTests.tap(dialog.findViewById(R.id.button_ok_question));
    return dialog;
  }

  private static void enterStoreAndReopen(String questionId, String value) {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    enter(screen, questionId, value);
    HolderTests.waitForAnswer(screen, questionId, value);

    screen = HolderTests.reopen(screen);
    assertEquals(value, HolderTests.shown(HolderTests.row(screen, questionId),
        R.id.textview_numerical_question_input));
  }

  /** Changes the stored question, as a revised form brings it, and opens the response again. */
  private static QuestionAnswerActivity revise(QuestionAnswerActivity screen, String questionId,
      Consumer<Question> change) {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> change.accept(new FormDataOperation(r).getQuestionById(questionId)));
    realm.close();
    return HolderTests.reopen(screen);
  }

  @Test
  public void numberIsStoredAndShownAgain() {
    enterStoreAndReopen("all-num-age", "35");
  }

  @Test
  public void decimalIsStoredAndShownAgain() {
    enterStoreAndReopen("all-num-dec", "12.5");
  }

  @Test
  public void dynamicLimitsWithoutARuleKeepTheQuestionsOwnLimits() {
    QuestionAnswerActivity screen = revise(HolderTests.openNewResponse(), "all-num-age",
        question -> question.getSettings().setDynamicLimit(true));
    Dialog dialog = enter(screen, "all-num-age", "150");
    assertTrue(dialog.isShowing());
    assertNull(HolderTests.answer(screen, "all-num-age"));
  }

  @Test
  public void calculationIsComputedFromAnswersAndShownAgain() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    enter(screen, "all-num-a", "2");
    HolderTests.waitForAnswer(screen, "all-num-a", "2");
    enter(screen, "all-num-b", "3");
    HolderTests.waitForAnswer(screen, "all-num-b", "3");
    String sum = HolderTests.waitForAnswer(screen, "all-cal-add", null).getText();

    screen = HolderTests.reopen(screen);
    assertEquals(sum, HolderTests.shown(HolderTests.row(screen, "all-cal-add"),
        R.id.textview_numerical_question_input));
    assertEquals(5.0, Double.parseDouble(sum), 0.001);
  }

  @Test
  public void numberOutsideItsLimitsOrNotWholeIsRefused() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    Dialog dialog = enter(screen, "all-num-age", "150");
    assertTrue(dialog.isShowing());
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.numeric_error_textView).getVisibility());
    ((EditText) dialog.findViewById(R.id.numeric_value)).setText("12.5");
    HolderTests.tap(dialog.findViewById(R.id.button_ok_question));
    assertTrue(dialog.isShowing());
    assertNull(HolderTests.answer(screen, "all-num-age"));

    ((EditText) dialog.findViewById(R.id.numeric_value)).setText("120");
    HolderTests.tap(dialog.findViewById(R.id.button_ok_question));
    assertFalse(dialog.isShowing());
    HolderTests.waitForAnswer(screen, "all-num-age", "120");
  }

  /** Touches the bar at the point for this value of its range, as a finger does. */
  private static void touch(AbsSeekBar bar, float value, float range) {
    float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
    float x = bar.getPaddingLeft() + width * (value - 0.25f) / range;
    long now = SystemClock.uptimeMillis();
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
  }

  @Test
  public void scaleIsStoredAndShownAgain() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    RecyclerView.ViewHolder row = HolderTests.row(screen, "all-sca");
    touch(row.itemView.findViewById(R.id.question_input_seekbar), 7, 10);
    HolderTests.waitForAnswer(screen, "all-sca", "7");

    screen = HolderTests.reopen(screen);
    assertEquals("7", HolderTests.shown(HolderTests.row(screen, "all-sca"),
        R.id.textview_numerical_question_input));
  }

  @Test
  public void scaleValueAboveHundredIsShownAgainOnTheBar() {
    QuestionAnswerActivity screen = revise(HolderTests.openNewResponse(), "all-sca",
        question -> question.getSettings().setMaxLimit("200"));
    RecyclerView.ViewHolder row = HolderTests.row(screen, "all-sca");
    touch(row.itemView.findViewById(R.id.question_input_seekbar), 150, 200);
    HolderTests.waitForAnswer(screen, "all-sca", "150");

    screen = HolderTests.reopen(screen);
    assertEquals(150, ((AbsSeekBar) HolderTests.row(screen, "all-sca").itemView
        .findViewById(R.id.question_input_seekbar)).getProgress());
  }

  @Test
  public void ratingIsStoredAndShownAgain() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    RecyclerView.ViewHolder row = HolderTests.row(screen, "all-rat");
    touch(row.itemView.findViewById(R.id.question_rating_input), 4, 5);
    HolderTests.waitForAnswer(screen, "all-rat", "4");

    screen = HolderTests.reopen(screen);
    row = HolderTests.row(screen, "all-rat");
    assertEquals("4", HolderTests.shown(row, R.id.textview_numerical_question_input));
    assertEquals(4f, ((android.widget.RatingBar) row.itemView.findViewById(R.id.question_rating_input))
        .getRating(), 0.01);
  }
}
