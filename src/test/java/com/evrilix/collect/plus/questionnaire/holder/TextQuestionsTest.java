package com.evrilix.collect.plus.questionnaire.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder.SubjectiveHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.start.StartTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Text, note, email and phone questions take typed text, store it and show it again. */
@RunWith(RobolectricTestRunner.class)
public class TextQuestionsTest {

  private static void typeStoreAndReopen(String questionId, String text) {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    SubjectiveHolder row = HolderTests.row(screen, questionId);
    row.getSubjectiveEdittext().setText(text);
    HolderTests.waitForAnswer(screen, questionId, text);

    screen = HolderTests.reopen(screen);
    row = HolderTests.row(screen, questionId);
    assertEquals(text, row.getSubjectiveEdittext().getText().toString());
  }

  @Test
  public void textIsStoredAndShownAgain() {
    typeStoreAndReopen("all-txt", "Asha Devi");
  }

  @Test
  public void noteIsStoredAndShownAgain() {
    typeStoreAndReopen("all-not", "Consent read aloud and given");
  }

  @Test
  public void emailIsStoredAndShownAgain() {
    typeStoreAndReopen("all-ema", "asha@example.org");
  }

  @Test
  public void emailThatIsNoAddressIsKeptInProcess() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    SubjectiveHolder row = HolderTests.row(screen, "all-ema");
    row.getSubjectiveEdittext().setText("asha@");
    StartTests.waitFor(() -> {
      Answer answer = HolderTests.answer(screen, "all-ema");
      return answer != null && "asha@".equals(answer.getText());
    });
    assertEquals("inprocess", HolderTests.answer(screen, "all-ema").getState());
  }

  @Test
  public void emailWithSpacesAroundIsStoredAsAnswered() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    SubjectiveHolder row = HolderTests.row(screen, "all-ema");
    row.getSubjectiveEdittext().setText(" asha@example.org ");
    HolderTests.waitForAnswer(screen, "all-ema", "asha@example.org");
  }

  @Test
  public void anEmailLeftAloneIsNotStoredInProcess() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    // the text answer is saved after the same pause as the email's, which was bound before it
    SubjectiveHolder row = HolderTests.row(screen, "all-txt");
    row.getSubjectiveEdittext().setText("Asha");
    HolderTests.waitForAnswer(screen, "all-txt", "Asha");
    Answer email = HolderTests.answer(screen, "all-ema");
    assertTrue(email == null || !"inprocess".equals(email.getState()));
  }

  @Test
  public void anAnsweredEmailShowsItsQuestionAndClearingHidesIt() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    assertFalse(FormPartsQuestionsTest.shownIds(screen).contains("all-rule-answered"));
    SubjectiveHolder row = HolderTests.row(screen, "all-ema");
    row.getSubjectiveEdittext().setText("asha@example.org");
    StartTests.waitFor(() -> FormPartsQuestionsTest.shownIds(screen).contains("all-rule-answered"));
    row.getSubjectiveEdittext().setText("");
    StartTests.waitFor(() -> !FormPartsQuestionsTest.shownIds(screen).contains("all-rule-answered"));
  }

  /** Opens the phone dialog of the question. */
  private static Dialog openPhone(QuestionAnswerActivity screen) {
    HolderTests.tap(HolderTests.row(screen, "all-phn").itemView
        .findViewById(R.id.question_holder_parent_layout));
    return HolderTests.dialog();
  }

  private static CharSequence enterPhone(Dialog dialog, String number) {
    ((EditText) dialog.findViewById(R.id.phone_number_editText)).setText(number);
    HolderTests.tap(dialog.findViewById(R.id.button_ok_question));
    return ((TextInputLayout) dialog.findViewById(R.id.input_layout_phone_number)).getError();
  }

  /** Picks the first country whose name or dial code has this text in the phone dialog. */
  private static void pickCountry(Dialog dialog, String name) {
    HolderTests.tap(dialog.findViewById(R.id.country_editText));
    Dialog countries = HolderTests.dialog();
    ((EditText) countries.findViewById(R.id.country_search_editText)).setText(name);
    RecyclerView list = countries.findViewById(R.id.country_list_recyclerView);
    HolderTests.tap(HolderTests.item(list, 0).itemView.findViewById(R.id.country_item_layout));
  }

  @Test
  public void phoneIsStoredAndShownAgain() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    Dialog dialog = openPhone(screen);
    // the question's default country
    assertEquals("IN(+91)",
        ((EditText) dialog.findViewById(R.id.country_editText)).getText().toString());
    enterPhone(dialog, "9876543210");
    Answer answer = HolderTests.waitForAnswer(screen, "all-phn", "IN(+91)-9876543210");
    assertEquals("+919876543210", answer.getPhone());

    screen = HolderTests.reopen(screen);
    RecyclerView.ViewHolder row = HolderTests.row(screen, "all-phn");
    assertEquals("IN(+91)-9876543210", HolderTests.shown(row, R.id.textview_date_question_input));
    dialog = openPhone(screen);
    assertEquals("9876543210",
        ((EditText) dialog.findViewById(R.id.phone_number_editText)).getText().toString());
  }

  @Test
  public void phoneIsCheckedForTheCountryPicked() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    Dialog dialog = openPhone(screen);
    pickCountry(dialog, "+91");
    assertEquals(screen.getString(R.string.phone_number_empty), enterPhone(dialog, ""));
    assertEquals(screen.getString(R.string.invalid_phone_number), enterPhone(dialog, "12345"));
    // a United States number is no Indian number
    assertEquals(screen.getString(R.string.invalid_phone_number), enterPhone(dialog, "2015550123"));

    pickCountry(dialog, "United States");
    enterPhone(dialog, "2015550123");
    Answer answer = HolderTests.waitForAnswer(screen, "all-phn", "US(+1)-2015550123");
    assertEquals("+12015550123", answer.getPhone());
  }
}
