package com.evrilix.collect.plus.home.fragment.form;

import static com.evrilix.collect.plus.home.HomeTests.app;
import static com.evrilix.collect.plus.home.HomeTests.click;
import static com.evrilix.collect.plus.home.HomeTests.form;
import static com.evrilix.collect.plus.home.HomeTests.idle;
import static com.evrilix.collect.plus.home.HomeTests.loggedIn;
import static com.evrilix.collect.plus.home.HomeTests.nextScreen;
import static com.evrilix.collect.plus.home.HomeTests.response;
import static com.evrilix.collect.plus.home.HomeTests.rows;
import static com.evrilix.collect.plus.home.HomeTests.save;
import static com.evrilix.collect.plus.home.HomeTests.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.FormSettings;
import com.evrilix.collect.plus.data.model.Image;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.QuestionType;
import com.evrilix.collect.plus.data.model.Settings;
import com.evrilix.collect.plus.home.HomeActivity;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;

import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The forms list starts a form through its checks. */
@RunWith(RobolectricTestRunner.class)
public class FormFragmentTest {

  private static HomeActivity home() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    idle(500);
    RecyclerView list = home.findViewById(R.id.survey_recycler_view);
    rows(list);
    return home;
  }

  private static void start(HomeActivity home) {
    RecyclerView list = home.findViewById(R.id.survey_recycler_view);
    click(list.getChildAt(0).findViewById(R.id.take_form_button));
    idle(500);
  }

  @Test
  public void startingAFormOpensANewResponse() {
    loggedIn(true);
    form("f1", "Household survey", null);
    HomeActivity home = home();

    start(home);

    Intent next = nextScreen();
    assertEquals(QuestionAnswerActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("rev-f1", next.getStringExtra("revision_id"));
    assertEquals("new_response", next.getStringExtra("state"));
    assertEquals("f1", next.getStringExtra("formId"));
  }

  @Test
  public void aFormWhoseSubmissionsAreUsedUpDoesNotStart() {
    loggedIn(true);
    FormSettings settings = new FormSettings();
    settings.setNTimeSubmissionAllowed(true);
    settings.setAllowedSubmissions(2);
    Form form = form("f1", "Household survey", settings);
    form.setResponseCount(1);
    save(form, response("r1", "f1", "COMPLETED", false, "2026-12-02T10:00:00.000Z"));
    HomeActivity home = home();

    start(home);

    assertNull(nextScreen());
    assertEquals(app().getString(R.string.no_more_submissions_allowed), snackbar(home));
  }

  @Test
  public void missingMandatoryChoiceImagesAreFetchedFirstAndOnlyOnce() {
    loggedIn(true);
    form("f1", "Household survey", null);
    MultipleChoiceOptionCode option = new MultipleChoiceOptionCode();
    option.setId("o1");
    option.setFormId("f1");
    option.setQuestionId("q1");
    option.setActive(true);
    RealmList<Image> images = new RealmList<>();
    images.add(new Image("http://127.0.0.1:1337/files/none.png", "none.png", "", "f1"));
    option.setImages(images);
    Question question = new Question();
    question.setObjectId("q1");
    question.setFormId("f1");
    question.setActive(true);
    QuestionType type = new QuestionType();
    type.setCode("imageChoice");
    question.setQuestionType(type);
    Settings settings = new Settings();
    settings.setChoiceImagesMandatory(true);
    question.setSettings(settings);
    RealmList<MultipleChoiceOptionCode> options = new RealmList<>();
    options.add(option);
    question.setChoiceOptions(options);
    save(question);
    HomeActivity home = home();

    start(home);
    assertEquals(app().getString(R.string.image_download_start), snackbar(home));
    start(home);

    assertEquals(app().getString(R.string.image_download_wait), snackbar(home));
    assertNull(nextScreen());
  }
}
