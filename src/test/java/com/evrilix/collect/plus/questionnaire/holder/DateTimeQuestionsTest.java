package com.evrilix.collect.plus.questionnaire.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs T9 and T10: a date and a time picked in their pickers, stored and shown again. */
@RunWith(RobolectricTestRunner.class)
public class DateTimeQuestionsTest {

  @Test
  public void dateIsStoredAndShownAgain() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    HolderTests.tap(HolderTests.row(screen, "all-dte-birth").itemView
        .findViewById(R.id.question_holder_parent_layout));
    DatePickerDialog picker = (DatePickerDialog) HolderTests.dialog();
    picker.updateDate(1990, 4, 17);
    HolderTests.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    Answer answer = HolderTests.waitForAnswer(screen, "all-dte-birth", "17/05/1990");
    assertTrue(answer.getDate(), answer.getDate().startsWith("1990-05-17"));

    screen = HolderTests.reopen(screen);
    assertEquals("17/05/1990", HolderTests.shown(HolderTests.row(screen, "all-dte-birth"),
        R.id.textview_date_question_input));
  }

  @Test
  public void timeIsStoredAndShownAgain() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    HolderTests.tap(HolderTests.row(screen, "all-tme").itemView
        .findViewById(R.id.question_holder_parent_layout));
    TimePickerDialog picker = (TimePickerDialog) HolderTests.dialog();
    picker.updateTime(15, 45);
    HolderTests.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    Answer answer = HolderTests.waitForAnswer(screen, "all-tme", null);
    assertTrue(answer.getText(), answer.getText().contains("03:45"));

    screen = HolderTests.reopen(screen);
    assertEquals(answer.getText(), HolderTests.shown(HolderTests.row(screen, "all-tme"),
        R.id.textview_time_question_input));
  }
}
