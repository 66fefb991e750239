/*
 * Declares three edits on a caller-supplied RealmList of MultipleChoiceOptionCode: add a code, add
 * one and also remove the other option, and remove a code.
 */
package com.evrilix.collect.plus.data.dataOperation.interfaces;

import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;

import io.realm.RealmList;

public interface IMultipleChoiceDataOperation {

    void addOption(RealmList<MultipleChoiceOptionCode> optionCodes, MultipleChoiceOptionCode code);

    void addOptionAndRemoveOtherOption(RealmList<MultipleChoiceOptionCode> optionCodes, MultipleChoiceOptionCode code);

    void removeOption(RealmList<MultipleChoiceOptionCode> optionCodes, MultipleChoiceOptionCode code);

}
