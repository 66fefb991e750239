package com.evrilix.collect.plus.data.service;

import static com.evrilix.collect.plus.data.service.ServiceTests.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrilix.collect.plus.data.model.FeatureCompatibility;
import com.evrilix.collect.plus.data.model.ResponseValidationError;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Update check, remote config, validation-error upload and the feature map. */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateServiceTest {

  private Realm realm;

  @Before
  public void setUp() {
    ServiceTests.fresh();
    realm = Realm.getDefaultInstance();
    ServiceTests.logInAsMember();
    ResponseValidationError error = new ResponseValidationError();
    error.setResponseId("r-invalid");
    error.setFormId("form-all-types");
    error.setState("COMPLETED");
    realm.executeTransaction(r -> r.copyToRealmOrUpdate(error));
  }

  @After
  public void tearDown() {
    realm.close();
  }

  private void check() {
    new ActivityUtils(app()).startUpdateCheckService();
    ServiceTests.run(() -> realm.where(FeatureCompatibility.class).count() > 0
        && realm.where(ResponseValidationError.class).count() == 0
        && ParseConfigUtils.getInt(app(), "responseUploadBatchSize", 0) == 10,
        CheckUpdateService.class);
  }

  @Test
  public void onceADayTheLatestReleaseIsNotedAndEveryStartRefreshesTheRest() {
    check();
    ServiceTests.run(() -> PreferenceUtils.getSharedPreferencesInteger(app(), "update_version")
        > 0);

    assertEquals(20040, PreferenceUtils.getSharedPreferencesInteger(app(), "update_version"));
    assertEquals("2.4.40", PreferenceUtils.getSharedPreferences(app(), "update_name"));
    assertTrue(ParseConfigUtils.getBoolean(app(), "isVerifyLaterEnabled", false));
  }

  @Test
  public void withinADayOfTheLastCheckTheReleaseIsNotAskedFor() {
    PreferenceUtils.setSharedPreferencesLong(app(), CheckUpdateService.UPDATE_LAST_CHECKED,
        System.currentTimeMillis() - 60 * 60 * 1000);

    check();

    assertEquals(0, PreferenceUtils.getSharedPreferencesInteger(app(), "update_version"));
  }
}
