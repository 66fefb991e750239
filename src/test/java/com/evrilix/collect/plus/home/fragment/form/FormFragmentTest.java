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
import static com.evrilix.collect.plus.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.FormSettings;
import com.evrilix.collect.plus.data.model.Image;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.QuestionType;
import com.evrilix.collect.plus.data.model.Settings;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.service.ServiceTests;
import com.evrilix.collect.plus.data.service.formFetchService.FormFetchServiceStopEvent;
import com.evrilix.collect.plus.home.HomeActivity;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.start.signup.SignUpActivityTest;

import io.reactivex.plugins.RxJavaPlugins;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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

  @Test
  public void leavingWhileTheSampleFormDownloadsDoesNotCrash() throws Exception {
    StartTests.useServer();
    // a new user, signed up and logged in through the app's calls, has no forms and no invitation
    String phone = SignUpActivityTest.newPhone();
    new DownloadAndUpdateUser().rxSignUp("Meera Field", phone, "secret123", "").blockingGet();
    ServiceTests.logIn(phone, "secret123");
    List<Throwable> crashes = new ArrayList<>();
    RxJavaPlugins.setErrorHandler(crashes::add);
    try {
      ActivityController<HomeActivity> controller =
          Robolectric.buildActivity(HomeActivity.class).setup();
      idle(500);
      // the form fetch ends with no forms, so the sample form is offered
      FormFetchServiceStopEvent fetched = new FormFetchServiceStopEvent("update", "");
      fetched.setCount(0);
      EventBus.getDefault().postSticky(fetched);
      waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.try_form_btn) != null);
      ShadowDialog.getLatestDialog().findViewById(R.id.try_form_btn).performClick();
      controller.pause().stop().destroy();

      // the server's answer comes after the screen is gone
      Thread.sleep(1000);
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(crashes.toString(), crashes.isEmpty());
    } finally {
      RxJavaPlugins.reset();
    }
  }
}
