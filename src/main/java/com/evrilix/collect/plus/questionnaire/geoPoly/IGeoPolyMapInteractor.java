package com.evrilix.collect.plus.questionnaire.geoPoly;

import com.evrilix.collect.plus.base.MvpInteractor;

/**
 * The geo polygon screen keeps no data of its own: its result goes back to the questionnaire.
 */
public interface IGeoPolyMapInteractor extends MvpInteractor {
}
