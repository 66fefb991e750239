/*
 * Lets a row ask its presenter to fill every field from one response.
 */
package com.evrilix.collect.plus.home.fragment.response.flagged.flaggedResponseHolder;

import com.evrilix.collect.plus.data.model.Response;

public interface IFlaggedResponseHolderPresenter {

  void createFlaggedItemView(Response response);
}
