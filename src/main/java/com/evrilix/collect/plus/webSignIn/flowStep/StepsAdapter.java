/*
 * Lists StepData rows in a RecyclerView. Each row is inflated from the flow step layout into a
 * StepHolder. Binding resets that holder, then fills it from the step at the same position.
 */
package com.evrilix.collect.plus.webSignIn.flowStep;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;

import java.util.List;

public final class StepsAdapter extends RecyclerView.Adapter<StepHolder> {

  /**
   * Kept by reference, not copied, so the count follows whatever the caller's list holds.
   */
  private final List<StepData> steps;

  public StepsAdapter(List<StepData> steps) {
    this.steps = steps;
  }

  @Override
  public StepHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_item_web_sign_in_flow_step, parent, false);
    return new StepHolder(view);
  }

  @Override
  public int getItemCount() {
    return steps.size();
  }

  @Override
  public void onBindViewHolder(StepHolder holder, int position) {
    // A negative position is skipped and leaves the row's views unchanged.
    if (position < 0) {
      return;
    }
    holder.reset();
    holder.set(steps.get(position));
  }
}
