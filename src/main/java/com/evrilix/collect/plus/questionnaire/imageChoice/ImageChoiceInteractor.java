/*
 * Interactor for the image choice screen, taking all of its behavior from BaseInteractor.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice;

import com.evrilix.collect.plus.base.BaseInteractor;

public final class ImageChoiceInteractor extends BaseInteractor implements IImageChoiceInteractor {
}
