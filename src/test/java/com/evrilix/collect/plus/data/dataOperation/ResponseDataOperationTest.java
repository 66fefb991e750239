package com.evrilix.collect.plus.data.dataOperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Responses as they arrive from the server and as the user's lists look them up. */
@RunWith(RobolectricTestRunner.class)
public class ResponseDataOperationTest {

  private Realm realm;
  private ResponseDataOperation responses;

  @Before
  public void open() {
    PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext(), "userId", "u1");
    realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.deleteAll());
    responses = new ResponseDataOperation(realm);
  }

  @After
  public void close() {
    realm.close();
  }

  private void save(String json) throws Exception {
    responses.save(new JSONObject(json), realm);
  }

  @Test
  public void serverResponseIsStoredWithItsAnswersAndUpdatedById() throws Exception {
    save("{responseId:'r1', formId:'F1', isActive:true, state:'COMPLETED', createdBy:{objectId:'u1'},"
        + " answers:[{_id:'a1', questionId:'q1', text:'first'}]}");
    save("{responseId:'r1', state:'RESURVEY', answers:[{_id:'a1', text:'second'}, {_id:'a2', questionId:'q2'}]}");

    Response stored = responses.getResponseByResponseId("r1");
    assertEquals("RESURVEY", stored.getState());
    assertEquals("F1", stored.getFormId());
    assertEquals(2, stored.getAnswers().size());
    AnswerDataOperation answers = new AnswerDataOperation(realm);
    assertEquals("second", answers.getAnswerByAnswerId("a1").getText());
    assertEquals("q1", answers.getAnswerByAnswerId("a1").getQuestionId());
    assertEquals(1, realm.where(Response.class).count());
  }

  @Test
  public void lookupFindsOwnResponsesAndFlaggedOnesSharedWithTheUser() throws Exception {
    save("{responseId:'own', isActive:true, createdBy:{objectId:'u1'}}");
    save("{responseId:'shared', isActive:true, accessBy:'u1', isFlagged:false, createdBy:{objectId:'u2'}}");
    save("{responseId:'flagged', isActive:true, accessBy:'u1', isFlagged:true, createdBy:{objectId:'u2'}}");
    save("{responseId:'inactive', isActive:false, createdBy:{objectId:'u1'}}");

    assertNotNull(responses.getResponseByResponseId("own"));
    assertNull(responses.getResponseByResponseId("shared"));
    assertNotNull(responses.getResponseByResponseId("flagged"));
    assertNull(responses.getResponseByResponseId("inactive"));
  }

  @Test
  public void latestUpdateTimeIsTakenOverTheTeamsResponsesOnly() throws Exception {
    save("{responseId:'r1', objectId:'s1', formId:'F1', accessBy:'u1', updatedAt:'2024-02-01T10:00:00.000Z',"
        + " teams:[{objectId:'t9'}, {objectId:'t1'}]}");
    save("{responseId:'r2', objectId:'s2', formId:'F1', accessBy:'u1', updatedAt:'2024-03-01T10:00:00.000Z',"
        + " teams:[{objectId:'t2'}]}");
    save("{responseId:'r3', formId:'F1', accessBy:'u1', updatedAt:'2024-04-01T10:00:00.000Z',"
        + " teams:[{objectId:'t1'}]}");

    assertEquals(1706781600000L, responses.getLastUpdatedResponseTimestamp("F1", "t1").getTime());
    assertNull(responses.getLastUpdatedResponseTimestamp("F1", "t3"));
  }

  /** Monitoring downloads: a batch is stored whole, or, when one entry is bad, not at all. */
  @Test
  public void asyncBatchSaveReportsSuccessOrFailsWhole() throws Exception {
    List<String> calls = new ArrayList<>();

    responses.saveResponseJSONArrayAsync(new JSONArray("[{responseId:'m1', formId:'F1'}, {responseId:'m2', formId:'F1'}]"),
        () -> calls.add("success"), error -> calls.add("error"));
    responses.saveResponseJSONArrayAsync(new JSONArray("[{responseId:'m3', formId:'F1'}, {formId:'F1'}]"),
        () -> calls.add("success"), error -> calls.add("error"));

    assertEquals(Arrays.asList("success", "error"), calls);
    assertEquals(2, realm.where(Response.class).count());
    assertNull(realm.where(Response.class).equalTo("responseId", "m3").findFirst());
  }

  /** Monitoring lists: under an AND query no response is kept once none meets all conditions so far. */
  @Test
  public void andQueryKeepsNoResponseOnceNoneMeetsTheConditionsSoFar() throws Exception {
    save("{responseId:'r1', formId:'B', isActive:true, state:'COMPLETED', accessBy:'u1', answers:["
        + "{_id:'a1', responseId:'r1', questionId:'village', text:'Rampur'},"
        + " {_id:'a2', responseId:'r1', questionId:'crop', text:'rice'},"
        + " {_id:'a3', responseId:'r1', questionId:'well', text:'yes'}]}");
    save("{responseId:'r2', formId:'B', isActive:true, state:'COMPLETED', accessBy:'u1', answers:["
        + "{_id:'a4', responseId:'r2', questionId:'village', text:'Sonpur'},"
        + " {_id:'a5', responseId:'r2', questionId:'crop', text:'wheat'},"
        + " {_id:'a6', responseId:'r2', questionId:'well', text:'yes'}]}");
    new QueryDataOperation(realm).saveQueryJSONArray(new JSONArray("[{objectId:'qr1', formId:'B',"
        + " monitoringFormId:'M', isActive:true, operator:'AND', queryConditions:[{answers:["
        + "{questionId:'village', text:[{value:'Rampur'}]}, {questionId:'crop', text:[{value:'wheat'}]},"
        + " {questionId:'well', text:[{value:'yes'}]}]}]}]"));

    assertEquals(0, responses.getAllMonitoringResponsesSizeByFormId(BootstrapApplication.getContext(),
        "B", "M", null, "t1"));
  }

  @Test
  public void deletedResponseIsGoneFromTheStore() throws Exception {
    save("{responseId:'r1', isActive:true, createdBy:{objectId:'u1'}}");
    List<Response> deleted = new ArrayList<>();

    responses.deleteResponse("r1", new IListener<Response>() {
      @Override public void onSuccess(Response response) { deleted.add(response); }
      @Override public void onFailure(String errorMessage) { throw new AssertionError(errorMessage); }
      @Override public void onFailure(int errorType) { throw new AssertionError(errorType); }
    });

    assertFalse(deleted.get(0).isValid());
    assertEquals(0, realm.where(Response.class).count());
  }
}
