package com.evrilix.collect.plus.data.dataOperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.util.listener.IListener;
import com.google.gson.JsonObject;

import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user's record: saved, merged from the server's JSON, read back, removed. */
@RunWith(RobolectricTestRunner.class)
public class UserDataOperationTest {

  private Realm realm;
  private UserDataOperation users;

  @Before
  public void open() {
    realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.deleteAll());
    users = new UserDataOperation(realm);
  }

  @After
  public void close() {
    realm.close();
  }

  private static User user(String id, String name) {
    User user = new User();
    user.setObjectId(id);
    user.setFullName(name);
    user.setPhone("+919800000001");
    user.setSessionToken("r:token");
    return user;
  }

  @Test
  public void savingAUserTwiceKeepsOneRecordWithTheLatestValues() {
    List<User> saved = new ArrayList<>();
    IListener<User> listener = new IListener<User>() {
      @Override public void onSuccess(User response) { saved.add(response); }
      @Override public void onFailure(String errorMessage) { throw new AssertionError(errorMessage); }
      @Override public void onFailure(int errorType) { throw new AssertionError(errorType); }
    };

    users.save(user("u1", "Asha"), listener);
    users.save(user("u1", "Asha Rao"), listener);

    assertEquals(2, saved.size());
    User stored = users.getCurrentUser();
    assertEquals("Asha Rao", stored.getFullName());
    assertTrue(stored.isLoggedIn());
    assertEquals(1, realm.where(User.class).count());
  }

  @Test
  public void updateFromTheServerChangesOnlyTheFieldsItCarries() {
    users.save(user("u1", "Asha"));
    JsonObject update = new JsonObject();
    update.addProperty("objectId", "u1");
    update.addProperty("fullName", "Asha Rao");

    users.updateUser(update);

    User stored = users.fetchCurrentUserData("u1");
    assertEquals("Asha Rao", stored.getFullName());
    assertEquals("+919800000001", stored.getPhone());
    assertEquals("r:token", stored.getSessionToken());
  }

  @Test
  public void removedUserIsGoneAndItsObjectNoLongerValid() {
    users.save(user("u1", "Asha"));
    User stored = users.getCurrentUser();

    users.removeCurrentUserData(realm);

    assertFalse(stored.isValid());
    assertNull(users.fetchCurrentUserData("u1"));
  }

  @Test
  public void rxSaveHandsBackACopyThatDoesNotWriteThrough() {
    User copy = users.rxSave(user("u1", "Asha")).subscribeOn(Schedulers.io()).blockingGet();

    copy.setFullName("Someone else");

    assertEquals("Asha", users.fetchCurrentUserData("u1").getFullName());
  }
}
