/*
 * Declares a presenter that fills one row from a Response and an int.
 */
package com.evrilix.collect.plus.home.fragment.response.completed;

import com.evrilix.collect.plus.data.model.Response;

public interface IResponseHolderPresenter {

    public void createResponseView(Response response, int i);
}
