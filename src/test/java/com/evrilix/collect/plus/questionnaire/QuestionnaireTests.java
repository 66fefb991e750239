package com.evrilix.collect.plus.questionnaire;

import android.widget.EditText;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.network.DownloadForms;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.start.login.LoginActivity;
import com.evrilix.collect.plus.start.login.LoginActivityTest;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.listener.IListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * Shared by the questionnaire tests: the seeded manager signed in, the team's forms written into
 * Realm as the form download writes them, responses and answers saved as the screens save them.
 */
public final class QuestionnaireTests {

  /** The seeded form with every question type, rule kind and calculation operator. */
  public static final String FORM_ALL = "form-all-types";
  public static final String FORM_ALL_REVISION = "rev-1";
  public static final String SESSION = "test-session";

  private QuestionnaireTests() {
  }

  /** Signs in on the login screen, then writes the forms that functions/formDiff returns. */
  public static void signInAndDownloadForms() {
    signInAndDownloadForms(null);
  }

  /**
   * As signInAndDownloadForms, but only the form to be filled is written when formId is given: the
   * questionnaire finds its form by revision id, and with every form on the phone a form sharing
   * the revision id may open instead.
   */
  public static void signInAndDownloadForms(String formId) {
    StartTests.useServer();
    LoginActivity screen = LoginActivityTest.open(StartTests.MANAGER_PHONE);
    ((EditText) screen.findViewById(R.id.edittext_login_password)).setText(StartTests.MANAGER_PASSWORD);
    StartTests.click(screen.findViewById(R.id.login_button));
    StartTests.waitFor(() -> PreferenceUtils.getSharedPreferencesBoolean(StartTests.app(), "isLoggedIn"));
    JsonObject known = new JsonObject();
    known.add("forms", new JsonArray());
    JSONArray forms = new DownloadForms().downloadFormDiffFromServer(known).blockingGet();
    JSONArray written = new JSONArray();
    for (int i = 0; i < forms.length(); i++) {
      if (formId == null || formId.equals(forms.optJSONObject(i).optString("formId"))) {
        written.put(forms.optJSONObject(i));
      }
    }
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.createOrUpdateAllFromJson(Form.class, written));
    realm.close();
  }

  /** A new response to the form revision, as the questionnaire creates it. */
  public static String newResponse(String revisionId) {
    String responseId = UUID.randomUUID().toString();
    Response[] created = new Response[1];
    Realm realm = Realm.getDefaultInstance();
    new ResponseDataOperation(realm).createEntity(revisionId, responseId, listener(created), StartTests.app());
    StartTests.waitFor(() -> created[0] != null);
    realm.close();
    return responseId;
  }

  /** Saves a text, number or date answer as the question's holder saves it. */
  public static void answer(String responseId, String questionId, String text, String date) {
    answer(responseId, SESSION, questionId, text, date);
  }

  public static void answer(String responseId, String sessionId, String questionId, String text, String date) {
    answer(responseId, sessionId, 1, questionId, text, date);
  }

  /** As above, under the response version the screen shows (an edited response has a later one). */
  public static void answer(String responseId, String sessionId, int version, String questionId, String text, String date) {
    Realm realm = Realm.getDefaultInstance();
    Question question = new FormDataOperation(realm).getQuestionById(questionId);
    Answer[] saved = new Answer[1];
    new AnswerDataOperation(realm).updateOrCreateAnswerEntity(responseId, questionId,
        question.getQuestionType().getCode(), "active", "", "", "", sessionId, version, true, null, null,
        text, date, null, null, 0, null, null, null, null, false, listener(saved));
    StartTests.waitFor(() -> saved[0] != null);
    realm.close();
  }

  /** Saves the options with the given ids as the multiple choice holder saves them. */
  public static void answerOptions(String responseId, String questionId, List<String> optionIds) {
    answerOptions(responseId, SESSION, questionId, optionIds);
  }

  public static void answerOptions(String responseId, String sessionId, String questionId, List<String> optionIds) {
    Realm realm = Realm.getDefaultInstance();
    Question question = new FormDataOperation(realm).getQuestionById(questionId);
    RealmList<MultipleChoiceOptionCode> options = new RealmList<>();
    for (MultipleChoiceOptionCode option : question.getChoiceOptions()) {
      if (optionIds.contains(option.getId())) {
        options.add(option);
      }
    }
    Answer[] saved = new Answer[1];
    new AnswerDataOperation(realm).updateOrCreateMultipleChoiceEntity(responseId, questionId,
        question.getQuestionType().getCode(), sessionId, "", "", "", 1, true, options, null,
        listener(saved));
    StartTests.waitFor(() -> saved[0] != null);
    realm.close();
  }

  /** The active answer's text, or null. */
  public static String answerText(String responseId, String questionId) {
    Realm realm = Realm.getDefaultInstance();
    Answer answer = new AnswerDataOperation(realm).getActiveAnswerByQuery(responseId, questionId, "", "");
    String text = answer == null ? null : answer.getText();
    realm.close();
    return text;
  }

  /** The text the server stand-in holds for the response's answer to the question, or null. */
  public static String serverAnswerText(String responseId, String questionId) {
    try {
      org.json.JSONArray results = server("GET", "classes/Response?where="
          + java.net.URLEncoder.encode("{\"responseId\":\"" + responseId + "\"}", "UTF-8"), null)
          .getJSONArray("results");
      org.json.JSONArray answers = results.getJSONObject(0).getJSONArray("answers");
      String text = null;
      for (int i = 0; i < answers.length(); i++) {
        org.json.JSONObject answer = answers.getJSONObject(i);
        if (questionId.equals(answer.optString("questionId")) && "active".equals(answer.optString("state"))) {
          text = answer.optString("text");
        }
      }
      return text;
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** Calls the server stand-in's REST API (api/v1/...) with the master key; returns the reply. */
  public static org.json.JSONObject server(String method, String path, String body) {
    try {
      java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
          new java.net.URL(StartTests.SERVER + "api/v1/" + path).openConnection();
      connection.setRequestMethod(method);
      connection.setRequestProperty("X-Parse-Application-Id", "collect-app");
      connection.setRequestProperty("X-Parse-Master-Key", "collect-master-local");
      if (body != null) {
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(body.getBytes("UTF-8"));
      }
      return new org.json.JSONObject(new java.util.Scanner(connection.getInputStream(), "UTF-8")
          .useDelimiter("\\A").next());
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  public static <T> IListener<T> listener(T[] result) {
    return new IListener<T>() {
      @Override
      public void onSuccess(T response) {
        result[0] = response;
      }

      @Override
      public void onFailure(String errorMessage) {
        throw new AssertionError(errorMessage);
      }

      @Override
      public void onFailure(int errorType) {
        throw new AssertionError("error " + errorType);
      }
    };
  }
}
