package com.evrilix.collect.plus.base;

/**
 * The base of the interactors.
 */
public class BaseInteractor implements MvpInteractor {

  public BaseInteractor() {
  }
}
