package com.evrilix.collect.plus.data.dataOperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Answers saved as the questionnaire saves them, with their media and locations. */
@RunWith(RobolectricTestRunner.class)
public class AnswerDataOperationTest {

  private Realm realm;
  private AnswerDataOperation answers;
  private final List<Answer> saved = new ArrayList<>();
  private final IListener<Answer> listener = new IListener<Answer>() {
    @Override public void onSuccess(Answer response) { saved.add(response); }
    @Override public void onFailure(String errorMessage) { throw new AssertionError(errorMessage); }
    @Override public void onFailure(int errorType) { throw new AssertionError(errorType); }
  };

  @Before
  public void open() {
    realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.deleteAll());
    answers = new AnswerDataOperation(realm);
  }

  @After
  public void close() {
    realm.close();
  }

  private void answer(String questionId, String type, String mediaId, android.location.Location location) {
    answers.updateOrCreateAnswerEntity("r1", questionId, type, "active", null, null, null, "s1", 1, false,
        mediaId, "image/jpeg", null, null, null, null, 0, location, null, null, null, false, null, false,
        null, null, null, null, null, null, null, listener);
  }

  @Test
  public void imageAnswerStoresItsMediaAsAnObjectOfItsOwn() {
    answer("q1", "img", "m1", null);

    assertEquals(1, saved.size());
    assertNotNull(answers.getMediaAnswerById("m1", realm));
    assertEquals(1, answers.getUnsyncedMediaAnswer("r1").size());
    assertSame(answers.getMediaAnswerById("m1", realm), answers.getAnswerByQuery("r1", "q1", null, null).getMedia().get(0));
  }

  @Test
  public void locationAnswerGetsAStoredPointLocation() {
    android.location.Location fix = new android.location.Location("gps");
    fix.setLatitude(12.97);
    fix.setLongitude(77.59);

    answer("q2", "loc", null, fix);

    Location location = answers.getAnswerByQuery("r1", "q2", null, null).getLocation();
    assertEquals("point", location.getType());
    assertEquals(77.59, location.getCoordinates().get(0).getLongitude(), 1e-9);
    assertSame(location, realm.where(Location.class).findFirst());
    assertEquals(1, realm.where(Location.class).count());
  }
}
