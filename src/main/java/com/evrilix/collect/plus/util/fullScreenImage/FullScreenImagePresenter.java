/*
 * Decides how the full-screen preview shows the image for one answer, found by response, question,
 * group and group label ids. A non-empty URL on the answer's first media item takes priority.
 * Otherwise a file loaded from local storage by that item's id is shown. If neither exists, the
 * view hides the image and shows an unavailable notice. The answer is read from Realm through a
 * data operation built on the realm the caller passes in, and the presenter never closes that
 * realm.
 */
package com.evrilix.collect.plus.util.fullScreenImage;

import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.util.ImageUtil;

import io.realm.Realm;

import java.io.File;

/**
 * Full Screen Image Preview Presenter class
 */
public class FullScreenImagePresenter implements IFullScreenImagePresenter {

    IFullScreenImageView mFullScreenImageView;
    IAnswerDataOperation mAnswerDataOperation;

    public FullScreenImagePresenter(IFullScreenImageView mFullScreenImageView, Realm realm) {
        this.mFullScreenImageView = mFullScreenImageView;
        mAnswerDataOperation = new AnswerDataOperation(realm);
    }

    /**
     * Looks only at the first media item and returns null when the answer, its media list, that
     * item or its id is missing, or when the list is empty.
     */
    private File getAnswerState(String responseID, String questionId, String groupId, String groupLabelId) {
        Answer answer = mAnswerDataOperation.getAnswerByQuery(responseID, questionId, groupId, groupLabelId);
        if(answer != null && answer.getMedia() != null){
            if(!answer.getMedia().isEmpty() && answer.getMedia().get(0) != null && ((MediaAnswer) answer.getMedia().get(0)).get_id() != null)
                return ImageUtil.loadMediaFileFromStorage(BootstrapApplication.getContext(), ((MediaAnswer) answer.getMedia().get(0)).get_id());
        }
        return null;
    }

    @Override
    public void loadImageView(String responseId, String questionId, String groupId, String groupLabelId) {
        File image = getAnswerState(responseId, questionId, groupId, groupLabelId);
        // The answer is queried a second time here, separately from the lookup inside
        // getAnswerState.
        Answer answer = mAnswerDataOperation.getAnswerByQuery(responseId, questionId, groupId, groupLabelId);
        boolean url = false;
        if(answer != null && answer.getMedia() != null && !answer.getMedia().isEmpty() && answer.getMedia().get(0) != null && ((MediaAnswer) answer.getMedia().get(0)).getUrl() != null && !((MediaAnswer) answer.getMedia().get(0)).getUrl().isEmpty())
            url = true;

        // A URL wins even when a local file also exists, and only the file branch explicitly hides
        // the unavailable notice.
        if(url){
            mFullScreenImageView.loadUri(((MediaAnswer) answer.getMedia().get(0)).getUrl());
        } else if(image != null){
            mFullScreenImageView.loadImageInView(image);
            mFullScreenImageView.hideImagePreviewUnavailable();
        } else {
            mFullScreenImageView.hideImageView();
            mFullScreenImageView.showImagePreviewUnavailable();
        }
    }
}
