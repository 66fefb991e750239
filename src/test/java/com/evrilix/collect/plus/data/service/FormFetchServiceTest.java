package com.evrilix.collect.plus.data.service;

import static com.evrilix.collect.plus.data.service.ServiceTests.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.service.formFetchService.FormFetchService;
import com.evrilix.collect.plus.data.service.formFetchService.FormFetchServiceStopEvent;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forms of the user's teams come down whole or as a diff; the downloads that follow. */
@RunWith(RobolectricTestRunner.class)
public class FormFetchServiceTest {

  private Realm realm;

  @Before
  public void setUp() {
    ServiceTests.fresh();
    realm = Realm.getDefaultInstance();
  }

  @After
  public void tearDown() {
    realm.close();
  }

  /** Runs the form fetch; its end as posted (a forms list on screen takes the sticky copy). */
  public static FormFetchServiceStopEvent fetch(String strategy) {
    int before = ServiceTests.events.size();
    new ActivityUtils(app()).startFormFetchService(strategy);
    ServiceTests.run(() -> ServiceTests.events.stream().skip(before)
        .anyMatch(FormFetchServiceStopEvent.class::isInstance), FormFetchService.class);
    return ServiceTests.event(FormFetchServiceStopEvent.class);
  }

  private void strayLocalForm(String userId) {
    Form stray = new Form();
    stray.setObjectId("gone");
    stray.setFormId("gone");
    stray.setRevisionId("r1");
    stray.setActive(true);
    stray.setPublished(true);
    stray.setUserId(userId);
    realm.executeTransaction(r -> r.copyToRealmOrUpdate(stray));
  }

  @Test
  public void onDemandFetchStoresTheTeamsFormsAndStartsTheDownloadsThatFollow() {
    String userId = ServiceTests.logInAsMember().getObjectId();

    FormFetchServiceStopEvent stop = fetch("onDemand");

    assertEquals("update", stop.status);
    long forms = realm.where(Form.class).count();
    assertEquals(forms, stop.count);
    assertTrue(forms >= 4);
    Form baseline = realm.where(Form.class).equalTo("title", "Household baseline").findFirst();
    assertEquals(userId, baseline.getUserId());
    assertTrue(realm.where(Question.class).equalTo("formId", baseline.getFormId()).count() >= 5);
    assertTrue(ServiceTests.skipped.toString(), ServiceTests.skipped.containsAll(java.util.Arrays.asList(
        "BaselineDownloadServiceIterative", "UserFormResponseCountService",
        "FlaggedResponseCountService", "CheckUpdateService")));
    assertEquals(20038, PreferenceUtils.getSharedPreferencesInteger(app(), "lastVersionCode"));
  }

  @Test
  public void diffSendsTheLocalRevisionsDropsFormsTheServerNoLongerHasAndCountsThoseLeft() {
    String userId = ServiceTests.logInAsMember().getObjectId();
    long forms = fetch("onDemand").count;
    strayLocalForm(userId);

    FormFetchServiceStopEvent stop = fetch("onDemand");

    assertEquals(forms, stop.count);
    assertNull(realm.where(Form.class).equalTo("objectId", "gone").findFirst());
    assertEquals(forms, realm.where(Form.class).count());
  }

  @Test
  public void autoUpdateAfterAnAppUpdateDownloadsEveryFormAfresh() {
    ServiceTests.logInAsMember();
    long forms = fetch("onDemand").count;
    PreferenceUtils.setSharedPreferencesInteger(app(), "lastVersionCode", 20037);

    FormFetchServiceStopEvent stop = fetch("autoUpdate");

    assertEquals(stop.error, forms, stop.count);
  }

  @Test
  public void autoUpdateWithinTheUpdatePeriodFetchesNothing() {
    String userId = ServiceTests.logInAsMember().getObjectId();
    fetch("onDemand");
    strayLocalForm(userId);

    FormFetchServiceStopEvent stop = fetch("autoUpdate");

    assertEquals("noUpdate", stop.status);
    assertNotNull(realm.where(Form.class).equalTo("objectId", "gone").findFirst());
  }

  @Test
  public void withNoUserLoggedInNothingIsFetched() {
    FormFetchServiceStopEvent stop = fetch("onDemand");

    assertEquals("formUpdate", stop.status);
    assertEquals(FormFetchService.FORM_COUNT_UNDEFINED, stop.count);
    assertEquals(0, realm.where(Form.class).count());
  }
}
