/*
 * Contract DraftHolderPresenter implements: one call fills a draft row, the other deletes the
 * clicked draft.
 */
package com.evrilix.collect.plus.home.fragment.response.draft;

import com.evrilix.collect.plus.data.model.Response;

public interface IDraftHolderPresenter {

    void createResponseView(Response draftResponse,int position);

    void onDeleteDraftClick(Response response);
}
