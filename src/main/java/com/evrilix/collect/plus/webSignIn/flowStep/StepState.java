/*
 * States a step can take, which StepHolder maps to its row widgets.
 */
package com.evrilix.collect.plus.webSignIn.flowStep;

public enum StepState {
  ACTIVE, INACTIVE, SUCCESS
}
