/*
 * Edits a list of selected multiple-choice options inside write transactions on the Realm instance
 * given at construction; when the list is managed, that instance must own it.
 */
package com.evrilix.collect.plus.data.dataOperation;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IMultipleChoiceDataOperation;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;

import io.realm.RealmList;
import io.realm.Realm;

public class MultipleChoiceDataOperation implements IMultipleChoiceDataOperation {

  private final Realm realm;

  public MultipleChoiceDataOperation(Realm realm) {

    this.realm = realm;
  }

  @Override
  public void addOptionAndRemoveOtherOption(RealmList<MultipleChoiceOptionCode> existingSelectedOptions,
      MultipleChoiceOptionCode currentOptionName) {
    realm.beginTransaction();
    realm.commitTransaction();
  }

  @Override
  public void addOption(RealmList<MultipleChoiceOptionCode> existingSelectedOptions,
      MultipleChoiceOptionCode currentOptionName) {
    realm.beginTransaction();
    // Appends without checking for an existing entry, so adding the same option twice leaves two
    // entries.
    existingSelectedOptions.add(currentOptionName);
    realm.commitTransaction();

  }

  @Override
  public void removeOption(RealmList<MultipleChoiceOptionCode> existingSelectedOptions,
      MultipleChoiceOptionCode removedMultipleChoiceOptionCode)
  {
    realm.beginTransaction();
    // Removes only the first entry whose id equals the removed option's id, ignoring case, then
    // stops. For ids [a, B, b], removing b takes out B and leaves b. When nothing matches, the
    // list stays unchanged but an empty transaction is still committed.
    for(int x = 0; x< existingSelectedOptions.size(); x++)
    {
      String removedMultipleChoiceOptionId = removedMultipleChoiceOptionCode.getId();
      String existingOptionId = existingSelectedOptions.get(x).getId();
      if(existingOptionId.equalsIgnoreCase(removedMultipleChoiceOptionId)){
        existingSelectedOptions.remove(x);
        break;
      }
    }
    realm.commitTransaction();
  }
}
