package com.evrilix.collect.plus.questionnaire.holder.imageChoiceHolder;

/**
 * Empty implementation of the image choice interactor contract.
 */
public final class ImageChoiceHolderInteractor implements IImageChoiceHolderInteractor {

}
