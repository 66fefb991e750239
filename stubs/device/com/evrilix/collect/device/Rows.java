package com.evrilix.collect.device;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Part of the phone stand-in: a view in the row at an adapter position of a list, scrolled into view as a finger would. */
final class Rows {
  private Rows() {
  }

  /** The view of that id in the row at that position of a shown list, else null; lists whose shown rows hold the id come first. */
  static View find(View root, int id, int position) {
    List<RecyclerView> lists = new ArrayList<>();
    lists(root, lists);
    lists.sort(Comparator.comparing(list -> list.findViewById(id) == null));
    for (RecyclerView list : lists) {
      if (list.getAdapter() == null || position >= list.getAdapter().getItemCount()) {
        continue;
      }
      list.scrollToPosition(position);
      // the list lays out its new rows in the next frame
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
      View found = row == null ? null : row.itemView.getId() == id ? row.itemView : row.itemView.findViewById(id);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static void lists(View v, List<RecyclerView> lists) {
    if (!v.isShown()) {
      return;
    }
    if (v instanceof RecyclerView) {
      lists.add((RecyclerView) v);
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      lists(((ViewGroup) v).getChildAt(i), lists);
    }
  }
}
