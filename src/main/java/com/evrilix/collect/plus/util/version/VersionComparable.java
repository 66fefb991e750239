/*
 * Extracts the first dotted triple of non-negative integers from a version name and orders
 * versions by comparing those numbers part by part. The constructor throws BadVersionException
 * when no such triple is found, so every instance holds a non-null version. equals goes through
 * compareTo while hashCode uses the extracted string; since each part is matched without leading
 * zeros, versions that compare equal also have equal strings.
 */
package com.evrilix.collect.plus.util.version;

import com.evrilix.collect.plus.util.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers to validate and compare base version
 */
public class VersionComparable implements Comparable<VersionComparable> {
  private static final String TAG = "VersionComparable";

  private String version;
  private String versionName;

  public final String getVersion() {
    return version;
  }

  public String getVersionName() {
    return versionName;
  }

  public VersionComparable(String versionName) throws BadVersionException {
    this.versionName = versionName;
    // find() searches anywhere in the name, so "v2.10.3-beta" yields the version "2.10.3".
    Pattern versionPattern = Pattern.compile("((0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*))");
    Matcher versionMatcher = versionPattern.matcher(versionName);
    if (versionMatcher.find()) {
      this.version = versionMatcher.group();
    }
    LogUtils.d(TAG, "*** FunctionName: VersionComparable() called with: versionName = ["
        + versionName + "], version = [" + version + "]");

    if (this.version == null) throw new BadVersionException("invalid version name");
  }

  /**
   * comparison of two version
   * {@inheritDoc}
   */
  @Override
  public int compareTo(VersionComparable that) {
    String[] thisParts = this.getVersion().split("\\.");
    String[] thatParts = that.getVersion().split("\\.");
    int length = Math.max(thisParts.length, thatParts.length);
    for (int i = 0; i < length; i++) {
      // Parts are compared as integers, not text: "2.10.3" against "2.9.0" gives 10 > 9 and
      // returns 1, where a string comparison would put "2.10" first. A part missing from the
      // shorter array counts as 0.
      int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
      int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
      if (thisPart < thatPart)
        return -1;
      if (thisPart > thatPart)
        return 1;
    }
    return 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object that) {
    if (this == that) return true;
    if (that == null) return false;
    if (this.getClass() != that.getClass()) return false;
    return this.compareTo((VersionComparable) that) == 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    return getVersion().hashCode();
  }

  public static class BadVersionException extends Exception {
    BadVersionException(String message) {
      super(message);
    }
  }

}
