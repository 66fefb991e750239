package com.evrilix.collect.plus.questionnaire.imageChoice;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An image choice question answered on its own screen. */
@RunWith(RobolectricTestRunner.class)
public class ImageChoiceActivityTest {

  /** The row whose caption reads the text, or null. */
  private static View row(RecyclerView list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView caption = list.getChildAt(i).findViewById(R.id.tv_image_choice);
      if (caption != null && text.contentEquals(caption.getText())) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  /** Waits until the image view shows the seed's picture (96 pixels square) loaded from the server. */
  public static void waitForPicture(ImageView view) {
    waitFor(() -> view.getDrawable() instanceof BitmapDrawable
        && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 96);
  }

  @Test
  public void aPickedOptionIsSavedAsTheAnswer() {
    QuestionnaireTests.signInAndDownloadForms();
    String responseId = QuestionnaireTests.newResponse(QuestionnaireTests.FORM_ALL_REVISION);
    Intent intent = new Intent(app(), ImageChoiceActivity.class)
        .putExtra("responseId", responseId)
        .putExtra("formId", QuestionnaireTests.FORM_ALL)
        .putExtra("objectId", "all-img-choice")
        .putExtra("groupId", "")
        .putExtra("groupLabelId", "")
        .putExtra("isSingleChoice", true)
        .putExtra("sessionId", QuestionnaireTests.SESSION)
        .putExtra("groupLabelQuestionId", "")
        .putExtra("questionTypeCode", "mcq")
        .putExtra("isParent", true)
        .putExtra("responseVersionNumber", 1)
        .putExtra("mRandomSeed", 7);
    ImageChoiceActivity screen = Robolectric.buildActivity(ImageChoiceActivity.class, intent).setup().get();
    RecyclerView list = screen.findViewById(R.id.rvImageChoice);
    waitFor(() -> row(list, "Mud house") != null);
    waitForPicture(row(list, "Mud house").findViewById(R.id.iv_image_choice));

    click(row(list, "Mud house"));
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    waitFor(() -> screen.findViewById(R.id.btn_save) != null);
    click(screen.findViewById(R.id.btn_save));
    waitFor(screen::isFinishing);

    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    Realm realm = Realm.getDefaultInstance();
    Answer answer = new AnswerDataOperation(realm).getActiveAnswerByQuery(responseId, "all-img-choice", "", "");
    assertEquals(1, answer.getOptions().size());
    assertEquals("all-img-choice-o2", answer.getOptions().get(0).getId());
    realm.close();
  }
}
