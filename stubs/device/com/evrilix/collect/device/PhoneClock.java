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
 * named by -Ddevice.clock holds (read again each second). "clock <minutes>" writes that offset and,
 * as Android does when the time is set, broadcasts ACTION_TIME_CHANGED.
 */
final class PhoneClock {
  private PhoneClock() {
  }

  static void set(Context context, String minutes) throws Exception {
    String file = System.getProperty("device.clock", "");
    if (file.isEmpty()) {
      System.out.println("clock: the phone's clock is set only when run.sh starts it");
      return;
    }
    long offset = Long.parseLong(minutes.trim());
    Files.write(Paths.get(file), ((offset < 0 ? "" : "+") + offset + "m\n").getBytes(StandardCharsets.US_ASCII));
    Thread.sleep(1500);
    System.out.println("clock: " + new Date());
    context.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
  }
}
