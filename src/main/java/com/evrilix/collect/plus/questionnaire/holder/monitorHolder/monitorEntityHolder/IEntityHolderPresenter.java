/*
 * Lets the holder fill its card and check whether its Response is already used by another
 * response.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorEntityHolder;

import com.evrilix.collect.plus.data.model.Response;

interface IEntityHolderPresenter
{
    void createEntityItemView(Response monitorResponse);
    boolean isAlreadySelected(String monitorResponseId, Response monitorResponse);
}
