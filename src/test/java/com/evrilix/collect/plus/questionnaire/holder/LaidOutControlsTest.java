package com.evrilix.collect.plus.questionnaire.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.start.StartTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The controls that the rows and dialogs bind have room on
 * a small phone's screen (Robolectric's default), so a finger can reach them.
 */
@RunWith(RobolectricTestRunner.class)
public class LaidOutControlsTest {

  /** Lays the view's window out as the phone does and checks that the view shows with a size. */
  private static void assertHasRoom(String name, View view) {
    view.getRootView().requestLayout();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight(),
        view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
  }

  /** Taps the row's answer area and returns the dialog it opens. */
  private static Dialog openDialog(QuestionAnswerActivity screen, String questionId) {
    HolderTests.tap(HolderTests.row(screen, questionId).itemView
        .findViewById(R.id.question_holder_parent_layout));
    return HolderTests.dialog();
  }

  @Test
  public void dialogButtonsSmileysAddOnButtonsAndGroupSearchHaveRoom() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    Dialog number = openDialog(screen, "all-members");
    assertHasRoom("number OK", number.findViewById(R.id.button_ok_question));
    ((EditText) number.findViewById(R.id.numeric_value)).setText("2");
    HolderTests.tap(number.findViewById(R.id.button_ok_question));

    Dialog choice = ChoiceQuestionsTest.openOptions(screen);
    assertHasRoom("choice OK", choice.findViewById(R.id.button_ok_question));
    choice.dismiss();
    Dialog phone = openDialog(screen, "all-phn");
    assertHasRoom("phone OK", phone.findViewById(R.id.button_ok_question));
    phone.dismiss();
    Dialog signature = openDialog(screen, "all-sig");
    assertHasRoom("signature SAVE", signature.findViewById(R.id.save_button));
    // its header shows a word and a close mark, and a tap on it closes the dialog unsaved
    TextView header = signature.findViewById(R.id.signature_header);
    assertHasRoom("signature header", header);
    assertEquals(screen.getString(R.string.signature), header.getText().toString());
    assertNotNull(header.getCompoundDrawablesRelative()[2]);
    HolderTests.tap(header);
    assertFalse(signature.isShowing());
    assertNull(HolderTests.answer(screen, "all-sig"));

    View feedback = HolderTests.row(screen, "all-fdb").itemView;
    for (int smiley : new int[] {R.id.very_sad_smileyView, R.id.sad_smileyView,
        R.id.neutral_smileyView, R.id.happy_smileyView, R.id.very_happy_smileyView}) {
      assertHasRoom(screen.getResources().getResourceEntryName(smiley),
          feedback.findViewById(smiley));
    }

    StartTests.waitFor(() -> FormPartsQuestionsTest.labelRows(screen).size() == 2);
    assertHasRoom("group search", FormPartsQuestionsTest.openGroup(screen, 0)
        .findViewById(R.id.search_image_view_group));

    // with the add-on installed and an answer, the row shows its action and View result
    PackageInfo addOn = new PackageInfo();
    addOn.packageName = "com.example.measure";
    addOn.versionCode = 1;
    shadowOf(screen.getPackageManager()).installPackage(addOn);
    QuestionnaireTests.answer(screen.getResponseId(), "all-plugin", "12.4 m", null);
    View plugin = HolderTests.row(HolderTests.reopen(screen), "all-plugin").itemView;
    assertHasRoom("add-on action", plugin.findViewById(R.id.intent_plugin_button));
    assertHasRoom("add-on View result", plugin.findViewById(R.id.view_plugin_result_button));
  }
}
