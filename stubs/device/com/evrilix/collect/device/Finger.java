package com.evrilix.collect.device;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.DatePicker;
import android.widget.RatingBar;
import android.widget.TimePicker;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the phone stand-in: a finger on the screen. It sets seek and rating bars by a tap at the
 * value's place and turns date and time pickers, draws strokes, and taps points of a map. As on a
 * phone, a hidden or disabled view, or one of no width or height, takes no touch.
 */
final class Finger {
  private Finger() {
  }

  /** Whether a touch reaches the view: a phone passes none to a hidden or disabled one, or to one of no size. */
  static boolean reaches(View v) {
    if (!v.isShown() || !v.isEnabled() || v.getWidth() == 0 || v.getHeight() == 0) {
      System.out.println("nothing happens: the view is "
          + (!v.isShown() ? "hidden" : v.isEnabled() ? "of no size on the screen" : "disabled"));
      return false;
    }
    return true;
  }

  /** set <view> <value>: a bar's value, a date (yyyy-mm-dd) or a time (hh:mm). */
  static void set(View v, String value) {
    if (!reaches(v)) {
      return;
    }
    if (v instanceof AbsSeekBar) {
      AbsSeekBar bar = (AbsSeekBar) v;
      float number = Float.parseFloat(value);
      // on a rating bar, the finger taps the middle of the last star (or half star) to fill
      float fraction = v instanceof RatingBar
          ? Math.max(0, number - ((RatingBar) v).getStepSize() / 2) / ((RatingBar) v).getNumStars()
          : (number - bar.getMin()) / (bar.getMax() - bar.getMin());
      // the lowest value: the finger slides off the bar's start
      float x = fraction <= 0 ? bar.getPaddingLeft() - 1
          : bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
      stroke(v, new float[][] {{x, bar.getHeight() / 2f}});
    } else if (v instanceof DatePicker) {
      LocalDate date = LocalDate.parse(value);
      ((DatePicker) v).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    } else if (v instanceof TimePicker) {
      LocalTime time = LocalTime.parse(value);
      ((TimePicker) v).setHour(time.getHour());
      ((TimePicker) v).setMinute(time.getMinute());
    } else {
      throw new IllegalArgumentException(v.getClass().getSimpleName() + " is no bar or picker");
    }
  }

  /** draw <view> x,y x,y ...: one stroke through the points, as fractions of the view's width and height. */
  static void draw(View v, String points) {
    if (!reaches(v)) {
      return;
    }
    List<float[]> path = new ArrayList<>();
    float[] last = null;
    for (String point : points.trim().split("\\s+")) {
      String[] xy = point.split(",");
      float[] next = {Float.parseFloat(xy[0]) * v.getWidth(), Float.parseFloat(xy[1]) * v.getHeight()};
      // the finger passes through the points between, as the touch screen reports it every few pixels
      for (int step = 1; last != null && step < 8; step++) {
        path.add(new float[] {last[0] + (next[0] - last[0]) * step / 8, last[1] + (next[1] - last[1]) * step / 8});
      }
      path.add(next);
      last = next;
    }
    stroke(v, path.toArray(new float[0][]));
  }

  /** A tap in the middle of the view: down and up. */
  static void tap(View v) {
    stroke(v, new float[][] {{v.getWidth() / 2f, v.getHeight() / 2f}});
  }

  /** Down at the first point, moves through the others, up at the last. */
  private static void stroke(View v, float[][] points) {
    long down = SystemClock.uptimeMillis();
    for (int i = 0; i <= points.length; i++) {
      float[] at = points[Math.min(i, points.length - 1)];
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      MotionEvent event = MotionEvent.obtain(down, down + 16L * i, action, at[0], at[1], 0);
      v.dispatchTouchEvent(event);
      event.recycle();
    }
  }

  /** map <lat> <lng>: a tap on that point of the map the screen shows. */
  static void map(Activity activity, double latitude, double longitude) {
    SupportMapFragment map = activity instanceof FragmentActivity
        ? shownMap(((FragmentActivity) activity).getSupportFragmentManager()) : null;
    if (map == null) {
      throw new IllegalArgumentException("no map on the screen");
    }
    map.getMap().performMapClick(new LatLng(latitude, longitude));
  }

  private static SupportMapFragment shownMap(FragmentManager manager) {
    for (Fragment fragment : manager.getFragments()) {
      if (fragment instanceof SupportMapFragment && fragment.getView() != null && fragment.getView().isShown()
          && ((SupportMapFragment) fragment).getMap() != null) {
        return (SupportMapFragment) fragment;
      }
      SupportMapFragment inner = fragment.getView() != null ? shownMap(fragment.getChildFragmentManager()) : null;
      if (inner != null) {
        return inner;
      }
    }
    return null;
  }
}
