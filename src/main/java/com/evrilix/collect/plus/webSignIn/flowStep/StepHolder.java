/*
 * Binds one StepData to a list row. set writes the numbered title and shows or hides the progress
 * bar and check mark by the step's state. reset blanks the title and hides the progress bar before
 * a row is rebound.
 */
package com.evrilix.collect.plus.webSignIn.flowStep;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrilix.collect.plus.R;

public final class StepHolder extends RecyclerView.ViewHolder {

  public StepData stepData;

  public StepHolder(View itemView) {
    super(itemView);
  }

  public final StepData getStepData() {
    return stepData;
  }

  public final void setStepData(StepData stepData) {
    this.stepData = stepData;
  }

  /**
   * Only INACTIVE disables the title, so ACTIVE and SUCCESS rows both look enabled. For example, a
   * step numbered 2 in SUCCESS reads "2. " plus its title, with the check mark shown and no
   * progress bar.
   */
  @SuppressLint("SetTextI18n")
  public final void set(StepData stepData) {
    this.stepData = stepData;
    ((TextView) itemView.findViewById(R.id.stepTitleTv))
        .setText(stepData.getNumber() + ". " + stepData.getTitle());
    ((ProgressBar) itemView.findViewById(R.id.stepPbr))
        .setVisibility(stepData.getState() == StepState.ACTIVE ? View.VISIBLE : View.GONE);
    ((TextView) itemView.findViewById(R.id.stepTitleTv))
        .setEnabled(stepData.getState() != StepState.INACTIVE);
    ((ImageView) itemView.findViewById(R.id.checkedIv)).setVisibility(
        stepData.getState() == StepState.SUCCESS ? View.VISIBLE : View.GONE);
  }

  /**
   * Leaves the check mark and the title's enabled flag as they were.
   */
  public final void reset() {
    ((TextView) itemView.findViewById(R.id.stepTitleTv))
        .setText("");
    ((ProgressBar) itemView.findViewById(R.id.stepPbr))
        .setVisibility(View.GONE);
  }
}
