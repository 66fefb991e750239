package com.evrilix.collect.plus.questionnaire.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.home.HomeActivity;
import com.evrilix.collect.plus.home.HomeTests;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job T27: the cascading filter question of the seeded form-filter. */
@RunWith(RobolectricTestRunner.class)
public class FilterQuestionsTest {

  private static final String FORM = "form-filter";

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

  /**
   * What the filter data download leaves behind: the entities of each level, a state's districts
   * pointing at it, and the question marked downloaded.
   */
  private static void downloadEntities(String entities) throws JSONException {
    Realm realm = Realm.getDefaultInstance();
    JSONArray rows = new JSONArray();
    for (String entity : entities.split(";")) {
      String[] parts = entity.split(",");
      JSONObject row = new JSONObject().put("uniqueId", parts[0]).put("label", parts[1])
          .put("level", parts.length - 2).put("questionId", "all-fil");
      if (parts.length > 2) {
        row.put("parentIds", new JSONArray().put(new JSONObject().put("id", parts[2])));
      }
      rows.put(row);
    }
    realm.executeTransaction(r -> r.createOrUpdateAllFromJson(FilterEntity.class, rows));
    new FormDataOperation(realm).updateQuestionFilterEntityStatus("all-fil", true);
    realm.close();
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
  public void aPickedStateOffersItsDistrictsAndBothAreStoredAndShownAgain() throws Exception {
    HomeActivity home = home();
    start(home);
    assertNull(HomeTests.nextScreen());
    assertEquals(home.getString(R.string.form_data_not_downloaded), HomeTests.snackbar(home));

    downloadEntities("mh,Maharashtra;ka,Karnataka;pune,Pune,mh;nashik,Nashik,mh;mysuru,Mysuru,ka");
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
  public void eachLevelWaitsForTheOneAboveAndFollowsItsChanges() throws Exception {
    HomeActivity home = home();
    downloadEntities("mh,Maharashtra;goa,Goa;nashik,Nashik,mh");
    JSONObject notApplicable = new JSONObject(
        "{uniqueId: 'na', label: 'Not applicable', type: 'Not Applicable'}");
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(FilterEntity.class, notApplicable));
    realm.close();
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
    assertEquals("na", answer.getFilterEntity().get(1).getUniqueId());

    // another state drops the district chosen under the first
    pick(screen, "all-fdp-state", "Maharashtra");
    answer = HolderTests.answer(screen, "all-fil");
    assertEquals("inprocess", answer.getState());
    assertEquals(1, answer.getFilterEntity().size());
    assertEquals("", HolderTests.shown(HolderTests.row(screen, "all-fdp-district"),
        R.id.textView_filter_question_input));
  }
}
