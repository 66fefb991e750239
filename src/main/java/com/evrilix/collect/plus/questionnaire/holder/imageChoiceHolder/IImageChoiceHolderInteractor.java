/*
 * Empty interactor contract for image choice rows, extending MvpInteractor.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageChoiceHolder;

import com.evrilix.collect.plus.base.MvpInteractor;

public interface IImageChoiceHolderInteractor extends MvpInteractor {

}
