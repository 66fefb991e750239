package com.evrilix.collect.plus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evrilix.collect.plus.util.listener.IListener;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device clock is checked against a time server (here one on this machine). */
@RunWith(RobolectricTestRunner.class)
public class GetNTPAsyncTaskTest {

  private static final long ONE_DAY = 24L * 60 * 60 * 1000;
  private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

  private DatagramSocket server;
  private int clientMode = -1;

  /** A time server on a free local port that answers one request with its clock ahead by the offset. */
  private String timeServer(long aheadMs) throws Exception {
    server = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    Thread answer = new Thread(() -> {
      try {
        byte[] buffer = new byte[48];
        DatagramPacket request = new DatagramPacket(buffer, buffer.length);
        server.receive(request);
        clientMode = buffer[0] & 0x7;
        System.arraycopy(buffer, 40, buffer, 24, 8);
        buffer[0] = 4 | (3 << 3);
        long now = System.currentTimeMillis() + aheadMs;
        stamp(buffer, 32, now);
        stamp(buffer, 40, now);
        server.send(new DatagramPacket(buffer, buffer.length, request.getSocketAddress()));
      } catch (Exception closed) {
        // the test ended
      }
    });
    answer.setDaemon(true);
    answer.start();
    return "127.0.0.1:" + server.getLocalPort();
  }

  private static void stamp(byte[] buffer, int offset, long time) {
    long seconds = time / 1000 + OFFSET_1900_TO_1970;
    long fraction = (time % 1000) * 0x100000000L / 1000;
    for (int i = 3; i >= 0; i--, seconds >>= 8, fraction >>= 8) {
      buffer[offset + i] = (byte) seconds;
      buffer[offset + 4 + i] = (byte) fraction;
    }
  }

  @After
  public void stop() {
    if (server != null) {
      server.close();
    }
  }

  /** Runs the task as the app would and returns what its listener is told. */
  private static Boolean check(String host) throws InterruptedException {
    PreferenceUtils.setSharedPreferences(RuntimeEnvironment.getApplication(), "ntp_host", host);
    Boolean[] result = new Boolean[1];
    new GetNTPAsyncTask(new IListener<Boolean>() {
      @Override public void onSuccess(Boolean timeIsRight) {
        result[0] = timeIsRight;
      }

      @Override public void onFailure(String errorMessage) {
      }

      @Override public void onFailure(int errorCode) {
      }
    }).execute();
    for (int i = 0; i < 500 && result[0] == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return result[0];
  }

  @Test
  public void aClockWithinADayOfTheServerIsRight() throws Exception {
    assertTrue(check(timeServer(ONE_DAY - 60_000)));
    assertEquals(3, clientMode);
  }

  @Test
  public void aClockADayOffIsWrongAndAnUnreachableServerLeavesItRight() throws Exception {
    assertFalse(check(timeServer(-ONE_DAY - 60_000)));
    assertTrue(check("time.invalid"));
  }
}
