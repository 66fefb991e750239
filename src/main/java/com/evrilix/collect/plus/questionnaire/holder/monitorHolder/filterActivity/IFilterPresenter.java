/*
 * Presenter contract for the filter screen: load the question and saved filters, turn the filter
 * map into key-value pairs, and persist them.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity;

import com.evrilix.collect.plus.data.model.KeyValuePair;

import io.realm.RealmList;

import java.util.HashMap;

public interface IFilterPresenter
{
    void initializeValues();

    RealmList<KeyValuePair> getFilterValuesArray(HashMap<String, String> tempFilterValuesHashMap);

    void saveFilterValues(HashMap<String, String> tempFilterValuesHashMap);
}
