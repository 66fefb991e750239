package com.evrilix.collect.plus.questionnaire.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.service.FormFetchServiceTest;
import com.evrilix.collect.plus.data.service.ServiceTests;
import com.evrilix.collect.plus.home.HomeActivity;
import com.evrilix.collect.plus.home.HomeTests;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;

import io.realm.Realm;

import java.util.TimeZone;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cascading filter question of the seeded form-filter, its entities downloaded with the forms. */
@RunWith(RobolectricTestRunner.class)
public class FilterQuestionsTest {

  private static final String FORM = "form-filter";

  /** A new event bus: screens of earlier tests would take the form fetch's end. */
  @Before
  public void fresh() {
    ServiceTests.fresh();
  }

  /** Signs in, downloads the form and opens the home screen's forms list. */
  private static HomeActivity home() {
    QuestionnaireTests.signInAndDownloadForms(FORM);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    HomeTests.idle(500);
    // screens started before (the sign-in's) are not the form's
    while (HomeTests.nextScreen() != null) {
      continue;
    }
    return home;
  }

  /** Taps Start on the form's card. */
  private static void start(HomeActivity home) {
    RecyclerView list = home.findViewById(R.id.survey_recycler_view);
    String[] cards = HomeTests.rows(list).split("\n");
    for (int i = 0; i < cards.length; i++) {
      if (cards[i].contains("House location (filter)")) {
        HomeTests.click(list.getChildAt(i).findViewById(R.id.take_form_button));
      }
    }
    HomeTests.idle(500);
  }

  /** Opens the level's list, picks the row with this label and saves it. */
  private static void pick(QuestionAnswerActivity screen, String level, String label) {
    HolderTests.tap(HolderTests.row(screen, level).itemView
        .findViewById(R.id.question_holder_parent_layout));
    RecyclerView options = HolderTests.dialog().findViewById(R.id.recyclerview_option_list);
    for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
      RecyclerView.ViewHolder option = HolderTests.item(options, i);
      if (label.equals(HolderTests.shown(option, R.id.option_item_textview))) {
        HolderTests.tap(option.itemView.findViewById(R.id.option_item_layout));
      }
    }
    HolderTests.tap(HolderTests.dialog().findViewById(R.id.button_ok_question));
  }

  /** The labels a level's list offers, joined by ",". */
  private static String offered(QuestionAnswerActivity screen, String level) {
    HolderTests.tap(HolderTests.row(screen, level).itemView
        .findViewById(R.id.question_holder_parent_layout));
    RecyclerView options = HolderTests.dialog().findViewById(R.id.recyclerview_option_list);
    StringBuilder labels = new StringBuilder();
    for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
      labels.append(i == 0 ? "" : ",")
          .append(HolderTests.shown(HolderTests.item(options, i), R.id.option_item_textview));
    }
    HolderTests.tap(HolderTests.dialog().findViewById(R.id.button_cancel_question));
    return labels.toString();
  }

  @Test
  public void aPickedStateOffersItsDistrictsAndBothAreStoredAndShownAgain() {
    HomeActivity home = home();
    start(home);
    assertNull(HomeTests.nextScreen());
    assertEquals(home.getString(R.string.form_data_not_downloaded), HomeTests.snackbar(home));

    // the form fetch brings the filter data down after the forms
    FormFetchServiceTest.fetch("onDemand");
    start(home);
    Intent next = HomeTests.nextScreen();
    assertEquals(QuestionAnswerActivity.class.getName(), next.getComponent().getClassName());
    QuestionAnswerActivity screen = HolderTests.open(next);
    assertEquals("Where is the house?", HolderTests.shown(HolderTests.row(screen, "all-fil"),
        R.id.section_title_textView));

    pick(screen, "all-fdp-state", "Maharashtra");
    assertEquals("Pune,Nashik", offered(screen, "all-fdp-district"));
    pick(screen, "all-fdp-district", "Nashik");
    Answer answer = HolderTests.answer(screen, "all-fil");
    assertEquals("active", answer.getState());
    assertEquals("mh", answer.getFilterEntity().get(0).getUniqueId());
    assertEquals("nashik", answer.getFilterEntity().get(1).getUniqueId());

    screen = HolderTests.reopen(screen);
    assertEquals("Maharashtra", HolderTests.shown(HolderTests.row(screen, "all-fdp-state"),
        R.id.textView_filter_question_input));
    assertEquals("Nashik", HolderTests.shown(HolderTests.row(screen, "all-fdp-district"),
        R.id.textView_filter_question_input));
  }

  @Test
  public void eachLevelWaitsForTheOneAboveAndFollowsItsChanges() {
    HomeActivity home = home();
    FormFetchServiceTest.fetch("onDemand");
    start(home);
    QuestionAnswerActivity screen = HolderTests.open(HomeTests.nextScreen());

    // no district before a state
    HolderTests.tap(HolderTests.row(screen, "all-fdp-district").itemView
        .findViewById(R.id.question_holder_parent_layout));
    assertEquals(screen.getString(R.string.answer_previous_dropdown_questions), HolderTests.toast());
    assertNull(HolderTests.answer(screen, "all-fil"));

    // a state without districts gets the not-applicable district, which completes the answer
    pick(screen, "all-fdp-state", "Goa");
    Answer answer = HolderTests.answer(screen, "all-fil");
    assertEquals("active", answer.getState());
    assertEquals(QuestionnaireUtils.NOT_APPLICABLE, answer.getFilterEntity().get(1).getUniqueId());

    // another state drops the district chosen under the first
    pick(screen, "all-fdp-state", "Maharashtra");
    answer = HolderTests.answer(screen, "all-fil");
    assertEquals("inprocess", answer.getState());
    assertEquals(1, answer.getFilterEntity().size());
    assertEquals("", HolderTests.shown(HolderTests.row(screen, "all-fdp-district"),
        R.id.textView_filter_question_input));
  }

  @Test
  public void anEntityDeletedOnTheServerLeavesThePhoneOnTheNextFetch() throws Exception {
    QuestionnaireTests.signInAndDownloadForms(FORM);
    String id = "thane-" + UUID.randomUUID();
    String objectId = QuestionnaireTests.server("POST", "classes/FilterEntity", "{\"uniqueId\":\"" + id
        + "\",\"label\":\"Thane\",\"level\":1,\"questionId\":\"all-fil\",\"parentIds\":[{\"id\":\"mh\"}],"
        + "\"isActive\":true}").getString("objectId");
    FormFetchServiceTest.fetch("onDemand");
    Realm realm = Realm.getDefaultInstance();
    assertEquals(1, realm.where(FilterEntity.class).equalTo("uniqueId", id).count());

    QuestionnaireTests.server("PUT", "classes/FilterEntity/" + objectId, "{\"isActive\":false}");
    FormFetchServiceTest.fetch("onDemand");
    assertEquals(0, realm.where(FilterEntity.class).equalTo("uniqueId", id).count());
    assertEquals(1, realm.where(FilterEntity.class).equalTo("uniqueId", "pune").count());
    realm.close();
  }

  /** The next fetch asks for the entities changed since the latest stored one, whatever the phone's zone. */
  @Test
  public void anEntityAddedOnTheServerComesDownOnAPhoneAheadOfUtc() throws Exception {
    QuestionnaireTests.signInAndDownloadForms(FORM);
    FormFetchServiceTest.fetch("onDemand");
    TimeZone zone = TimeZone.getDefault();
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    String id = "thane-" + UUID.randomUUID();
    String objectId = QuestionnaireTests.server("POST", "classes/FilterEntity", "{\"uniqueId\":\"" + id
        + "\",\"label\":\"Thane\",\"level\":1,\"questionId\":\"all-fil\",\"parentIds\":[{\"id\":\"mh\"}],"
        + "\"isActive\":true}").getString("objectId");
    try {
      FormFetchServiceTest.fetch("onDemand");
      Realm realm = Realm.getDefaultInstance();
      assertEquals(1, realm.where(FilterEntity.class).equalTo("uniqueId", id).count());
      realm.close();
    } finally {
      TimeZone.setDefault(zone);
      // the other tests list Maharashtra's districts without it
      QuestionnaireTests.server("PUT", "classes/FilterEntity/" + objectId, "{\"isActive\":false}");
    }
  }
}
