/*
 * Forwards adapter data changes to an EmptySupportRecyclerView so it re-checks whether its empty
 * view should show. Full changes, insertions and removals each trigger that check. Range changes
 * and moves are not overridden and cause no check.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice;

import android.support.v7.widget.RecyclerView;

public final class EmptyCheckObserver extends RecyclerView.AdapterDataObserver {
   final EmptySupportRecyclerView recyclerView;

   EmptyCheckObserver(EmptySupportRecyclerView recyclerView) {
      super();
      this.recyclerView = recyclerView;
   }

   @Override
   public void onChanged() {
      this.recyclerView.checkIfEmpty();
   }

   @Override
   public void onItemRangeInserted(int positionStart, int itemCount) {
      this.recyclerView.checkIfEmpty();
   }

   @Override
   public void onItemRangeRemoved(int positionStart, int itemCount) {
      this.recyclerView.checkIfEmpty();
   }
}
