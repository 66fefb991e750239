package com.evrilix.collect.plus.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.FormRevision;
import com.evrilix.collect.plus.data.model.FormSettings;
import com.evrilix.collect.plus.data.model.Pointer;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.User;

import io.realm.Realm;
import io.realm.RealmModel;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared by the home/ tests: a signed-in user, forms and responses in Realm, the screen. */
public final class HomeTests {

  public static final String USER = "u1";

  private HomeTests() {
  }

  public static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Runs the main looper, its clock moved on by the given milliseconds. */
  public static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /**
   * Clicks as a user does: ButterKnife takes one click per main-looper turn and re-enables clicks
   * from the looper, so the looper runs before and after.
   */
  public static void click(View view) {
    com.evrilix.collect.plus.start.StartTests.click(view);
  }

  /** Runs the main looper, with background work in between, until the condition holds (30 s). */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 30000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      idle(50);
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    idle(0);
  }

  public static void loggedIn(boolean phoneVerified) {
    User user = new User();
    user.setObjectId(USER);
    user.setFullName("Asha Manager");
    user.setPhone("+919900000001");
    user.setSessionToken("r:token");
    user.setPhoneVerified(phoneVerified);
    Realm realm = Realm.getDefaultInstance();
    new UserDataOperation(realm).save(user);
    realm.close();
  }

  /** An active, published form of the user; settings may be null. */
  public static Form form(String formId, String title, FormSettings settings) {
    Form form = new Form();
    form.setObjectId(formId);
    form.setFormId(formId);
    form.setTitle(title);
    form.setDescription("About " + title);
    form.setRevisionId("rev-" + formId);
    form.setActive(true);
    form.setPublished(true);
    form.setUserId(USER);
    form.setUpdatedAt("2026-12-01T10:00:00.000Z");
    form.setFormSettings(settings);
    save(form);
    return form;
  }

  /** A response of the user to the form, in the given state, modified at the given time. */
  public static Response response(String id, String formId, String state, boolean synced,
      String modifiedAt) {
    Response response = new Response();
    response.setResponseId(id);
    response.setFormId(formId);
    response.setState(state);
    response.setActive(true);
    response.setSyncState(synced);
    if (synced) {
      response.setObjectId("server-" + id);
    }
    Pointer createdBy = new Pointer();
    createdBy.set__type("Pointer");
    createdBy.setClassName("_User");
    createdBy.setObjectId(USER);
    response.setCreatedBy(createdBy);
    FormRevision revision = new FormRevision();
    revision.setLastModifiedIn("rev-" + formId);
    response.setFormRevision(revision);
    response.setSubmittedOnDeviceAt(modifiedAt);
    response.setCreatedOnDeviceAt(modifiedAt);
    response.setLastModifiedOnDeviceAt(modifiedAt);
    response.setNote("note " + id);
    return response;
  }

  public static void save(RealmModel... objects) {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> {
      for (RealmModel object : objects) {
        r.copyToRealmOrUpdate(object);
      }
    });
    realm.close();
  }

  public static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The texts of the rows a list shows, each row's TextViews joined by "|". */
  public static String rows(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < list.getChildCount(); i++) {
      texts(list.getChildAt(i), out);
      out.append('\n');
    }
    return out.toString();
  }

  private static void texts(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      out.append(((TextView) view).getText()).append('|');
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  /** The text of the snackbar the screen shows, or null. */
  public static String snackbar(Activity activity) {
    idle(0);
    View text = activity.getWindow().getDecorView()
        .findViewById(android.support.design.R.id.snackbar_text);
    return text == null ? null : ((TextView) text).getText().toString();
  }

  /** The activity the app started last, or null. */
  public static Intent nextScreen() {
    return shadowOf(app()).getNextStartedActivity();
  }
}
