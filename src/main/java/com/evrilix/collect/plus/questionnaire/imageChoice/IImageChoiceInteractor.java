/*
 * Contract for the image choice interactor that adds nothing to MvpInteractor.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice;

import com.evrilix.collect.plus.base.MvpInteractor;

public interface IImageChoiceInteractor extends MvpInteractor {
}
