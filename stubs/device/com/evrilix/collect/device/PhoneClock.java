package com.evrilix.collect.device;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;

/**
 * The phone's clock (part of the device stand-in). stubs/device/run.sh starts the phone under
 * Debian's libfaketime, which sets this process's wall clock off by the offset that the file
 * named by -Ddevice.clock holds (read again within seconds). "clock <minutes>" writes that offset and,
 * as Android does when the time is set, broadcasts ACTION_TIME_CHANGED.
 */
final class PhoneClock {
  private static long offsetMinutes;

  private PhoneClock() {
  }

  static void set(Context context, String minutes) throws Exception {
    String file = System.getProperty("device.clock", "");
    if (file.isEmpty()) {
      System.out.println("clock: the phone's clock is set only when run.sh starts it");
      return;
    }
    long offset = Long.parseLong(minutes.trim());
    long change = (offset - offsetMinutes) * 60_000L;
    long before = System.currentTimeMillis();
    long started = System.nanoTime();
    Files.write(Paths.get(file), ((offset < 0 ? "" : "+") + offset + "m\n").getBytes(StandardCharsets.US_ASCII));
    // the screen settles once the clock has moved
    while (Math.abs(System.currentTimeMillis() - before - change - (System.nanoTime() - started) / 1_000_000) > 1000
        && System.nanoTime() - started < 30_000_000_000L) {
      Thread.sleep(100);
    }
    offsetMinutes = offset;
    System.out.println("clock: " + new Date());
    context.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
  }
}
