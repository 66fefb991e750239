package com.evrilix.collect.plus.base;

/**
 * Marks the classes that fetch and store a screen's data.
 */
public interface MvpInteractor {
}
