package com.evrilix.collect.plus.data.service;

import static com.evrilix.collect.plus.data.service.ServiceTests.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.service.baselineDownloadService.BaselineDownloadServiceEvent;
import com.evrilix.collect.plus.data.service.baselineDownloadService.BaselineDownloadServiceIterative;
import com.evrilix.collect.plus.data.service.fetchFlaggedResponsesService.FetchFlaggedResponseStopEvent;
import com.evrilix.collect.plus.data.service.fetchFlaggedResponsesService.FetchFlaggedResponsesDifferenceIterative;
import com.evrilix.collect.plus.data.service.flaggedResponseCountService.FlaggedResponseCountService;
import com.evrilix.collect.plus.data.service.flaggedResponseCountService.FlaggedResponseCountStopEvent;
import com.evrilix.collect.plus.data.service.userFormResponseCount.UserFormResponseCountService;
import com.evrilix.collect.plus.data.service.userFormResponseCount.UserFormResponseCountStopEvent;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.util.ActivityUtils;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The downloads a form fetch starts (baseline data, response counts, flagged counts),
 * started as it starts them, and the flagged responses a form's screen asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServicesTest {

  private Realm realm;
  private String userId;

  @Before
  public void setUp() {
    ServiceTests.fresh();
    realm = Realm.getDefaultInstance();
    userId = ServiceTests.logInAsMember().getObjectId();
    FormFetchServiceTest.fetch("onDemand");
  }

  @After
  public void tearDown() {
    realm.close();
  }

  private Form form(String title) {
    return realm.where(Form.class).equalTo("title", title).findFirst();
  }

  private long responses(String formId) {
    return realm.where(Response.class).equalTo("formId", formId).count();
  }

  @Test
  public void baselineResponsesOfTheMonitoringQuestionComeDown() throws Exception {
    String baseline = form("Household baseline").getFormId();
    int count = ((org.json.JSONObject) ServiceTests.function("downloadBaselineData",
        "{\"baselineFormId\":\"" + baseline + "\",\"monitoringFormId\":\""
            + form("Household follow-up").getFormId() + "\",\"isCountRequired\":true}"))
        .getInt("count");
    new ActivityUtils(app()).startBaselineDownloadService("");

    ServiceTests.run(() -> ServiceTests.event(BaselineDownloadServiceEvent.class) != null
            && "BaselineDownloadServiceStop".equals(
                ServiceTests.event(BaselineDownloadServiceEvent.class).status),
        BaselineDownloadServiceIterative.class);

    assertTrue(count > 1);
    assertEquals(count, realm.where(Response.class).equalTo("formId", baseline)
        .equalTo("accessBy", userId).equalTo("state", "COMPLETED").equalTo(Response.SYNC_STATE, true).count());
    Question monitoring = realm.where(Question.class).equalTo("questionType.code", "mon")
        .findFirst();
    assertNotNull(monitoring.getMonitor().getLastResponseTimeStamp());
  }

  @Test
  public void baselineDownloadWithNoUserStopsAtOnce() {
    realm.executeTransaction(r -> r.where(Response.class).findAll().deleteAllFromRealm());
    com.evrilix.collect.plus.util.PreferenceUtils.setSharedPreferences(app(), "userId", "");
    new ActivityUtils(app()).startBaselineDownloadService("");

    ServiceTests.run(() -> ServiceTests.event(BaselineDownloadServiceEvent.class) != null,
        BaselineDownloadServiceIterative.class);

    assertEquals("BaselineDownloadServiceStop",
        ServiceTests.event(BaselineDownloadServiceEvent.class).status);
    assertEquals(0, realm.where(Response.class).count());
  }

  @Test
  public void responseCountsOfTheFormsComeDown() {
    Form baseline = form("Household baseline");
    realm.executeTransaction(r -> baseline.setResponseCount(0));
    new ActivityUtils(app()).startResponseCountService();

    ServiceTests.run(() -> ServiceTests.event(UserFormResponseCountStopEvent.class) != null,
        UserFormResponseCountService.class);

    assertEquals("", ServiceTests.event(UserFormResponseCountStopEvent.class).error);
    assertEquals(5, baseline.getResponseCount());
  }

  @Test
  public void flaggedCountsAndThenTheFlaggedResponsesOfAFormComeDown() {
    Form all = form("All question types");
    new ActivityUtils(app()).startFlaggedResponseCountService();

    ServiceTests.run(() -> ServiceTests.event(FlaggedResponseCountStopEvent.class) != null,
        FlaggedResponseCountService.class);
    assertTrue(all.isFlaggedAvailable());
    assertEquals(1, all.getTotalFlaggedCount());

    new ActivityUtils(app()).startFlaggedResponseDownloadService(all.getFormId());
    ServiceTests.run(() -> ServiceTests.event(FetchFlaggedResponseStopEvent.class) != null,
        FetchFlaggedResponsesDifferenceIterative.class);

    assertNull(ServiceTests.event(FetchFlaggedResponseStopEvent.class).error);
    Response flagged = realm.where(Response.class).equalTo("formId", all.getFormId())
        .equalTo("state", "RESURVEY").findFirst();
    assertTrue(flagged.isFlagged());
    assertNotNull(flagged.getResponseParentId());
    assertTrue(flagged.getAnswers().size() > 0);
  }

  @Test
  public void aFlaggedResponseWithAnEmptyPhoneAnswerStillComesDown() {
    Form all = form("All question types");
    String serverId = QuestionnaireTests.server("POST", "classes/Response", "{\"responseId\":"
        + "\"flagged-phone\",\"formId\":\"" + all.getFormId() + "\",\"state\":\"COMPLETED\","
        + "\"isActive\":true,\"isFlagged\":true,\"accessBy\":\"" + userId + "\",\"versionNumber\":1,"
        + "\"answers\":[{\"_id\":\"flagged-phone-phn\",\"questionId\":\"all-phn\","
        + "\"questionTypeCode\":\"phn\",\"state\":\"active\",\"phone\":\"\"}]}")
        .optString("objectId");
    try {
      new ActivityUtils(app()).startFlaggedResponseDownloadService(all.getFormId());
      ServiceTests.run(() -> ServiceTests.event(FetchFlaggedResponseStopEvent.class) != null,
          FetchFlaggedResponsesDifferenceIterative.class);

      Response flagged = realm.where(Response.class).equalTo("responseParentId", serverId)
          .findFirst();
      assertNotNull(flagged);
      assertEquals(1, flagged.getAnswers().size());
    } finally {
      QuestionnaireTests.server("DELETE", "classes/Response/" + serverId, null);
    }
  }
}
