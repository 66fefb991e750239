package com.evrilix.collect.plus.questionnaire.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.questionnaire.holder.barcodeHolder.BarcodeCaptureActivity;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A date and a time picked in their pickers and a scanned code on the same row, stored and shown
 * again.
 */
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
  public void aDateQuestionWithoutSettingsOpensItsPicker() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> new FormDataOperation(r).getQuestionById("all-dte-birth").setSettings(null));
    realm.close();
    HolderTests.tap(HolderTests.row(screen, "all-dte-birth").itemView
        .findViewById(R.id.question_holder_parent_layout));
    assertTrue(HolderTests.dialog() instanceof DatePickerDialog);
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

  @Test
  public void scannedCodeIsShownAgain() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    HolderTests.tap(HolderTests.row(screen, "all-bar").itemView
        .findViewById(R.id.question_holder_parent_layout));
    Intent scan = shadowOf(screen).getNextStartedActivity();
    assertEquals(BarcodeCaptureActivity.class.getName(), scan.getComponent().getClassName());
    assertEquals("all-bar", scan.getStringExtra("objectId"));
    assertEquals(screen.getResponseId(), scan.getStringExtra("responseId"));

    // the capture screen stores the code it read, then reports the save
    QuestionnaireTests.answer(screen.getResponseId(), "all-bar", "HH-0042-PUNE", null);
    shadowOf(screen).receiveResult(scan, Activity.RESULT_OK,
        new Intent().putExtra("isSaveSuccessful", true));
    screen = HolderTests.reopen(screen);
    assertEquals("HH-0042-PUNE", HolderTests.shown(HolderTests.row(screen, "all-bar"),
        R.id.textview_date_question_input));
  }
}
