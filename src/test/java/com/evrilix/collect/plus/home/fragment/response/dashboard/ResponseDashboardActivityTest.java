package com.evrilix.collect.plus.home.fragment.response.dashboard;

import static com.evrilix.collect.plus.home.HomeTests.app;
import static com.evrilix.collect.plus.home.HomeTests.click;
import static com.evrilix.collect.plus.home.HomeTests.form;
import static com.evrilix.collect.plus.home.HomeTests.idle;
import static com.evrilix.collect.plus.home.HomeTests.loggedIn;
import static com.evrilix.collect.plus.home.HomeTests.nextScreen;
import static com.evrilix.collect.plus.home.HomeTests.response;
import static com.evrilix.collect.plus.home.HomeTests.save;
import static com.evrilix.collect.plus.home.HomeTests.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.FormSettings;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.home.fragment.response.completed.ResponseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The response dashboard of one form. */
@RunWith(RobolectricTestRunner.class)
public class ResponseDashboardActivityTest {

  private static ResponseDashboardActivity dashboard() {
    Intent intent = new Intent(app(), ResponseDashboardActivity.class)
        .putExtra("formId", "f1").putExtra("formTitle", "Household survey");
    ResponseDashboardActivity activity =
        Robolectric.buildActivity(ResponseDashboardActivity.class, intent).setup().get();
    idle(0);
    return activity;
  }

  @Test
  public void countsEachStateAndOpensItsList() {
    loggedIn(true);
    FormSettings settings = new FormSettings();
    settings.setResurveyEnabled(true);
    Form form = form("f1", "Household survey", settings);
    form.setResponseCount(7);
    Response flagged = response("r5", "f1", "RESURVEY", true, "2026-12-05T10:00:00.000Z");
    flagged.setFlagged(true);
    flagged.setAccessBy("u1");
    save(form,
        response("r1", "f1", "COMPLETED", false, "2026-12-01T10:00:00.000Z"),
        response("r2", "f1", "COMPLETED", false, "2026-12-02T10:00:00.000Z"),
        response("r3", "f1", "COMPLETED", true, "2026-12-03T10:00:00.000Z"),
        response("r4", "f1", "INCOMPLETED", false, "2026-12-04T10:00:00.000Z"),
        response("x1", "f2", "COMPLETED", false, "2026-12-04T10:00:00.000Z"),
        flagged);

    ResponseDashboardActivity dashboard = dashboard();

    assertEquals("7 online responses", text(dashboard, R.id.online_count_textView));
    assertEquals("2 offline responses", text(dashboard, R.id.offline_count_textView));
    assertEquals("1 draft", text(dashboard, R.id.drafts_count_textView));
    assertEquals("1 flagged", text(dashboard, R.id.flags_count_textView));

    click(dashboard.findViewById(R.id.offline_item_clickable));
    Intent next = nextScreen();
    assertEquals(ResponseActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("f1", next.getStringExtra("formId"));
    assertEquals("modeOffline", next.getStringExtra("mode"));
  }

  @Test
  public void draftsAndFlagsHideAsTheFormSettingsSay() {
    loggedIn(true);
    FormSettings settings = new FormSettings();
    settings.setDraftsDisabled(true);
    form("f1", "Household survey", settings);

    ResponseDashboardActivity dashboard = dashboard();

    assertEquals(View.GONE, dashboard.findViewById(R.id.drafts_item).getVisibility());
    assertEquals(View.GONE, dashboard.findViewById(R.id.flags_item).getVisibility());
  }
}
