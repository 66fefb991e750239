/*
 * Callbacks the image presenter drives on its row view: opening the camera or gallery, showing a
 * stored image from a local file or a URL, hiding it, and toggling the picker buttons.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

import java.io.File;

public interface IImageHolderView extends IQuestionHolderView {
    void onGalleryClick();

    void onCameraClick();

    void applyChangesIfAnswered(File image);

    Question getCurrentQuestion();

    void hideImageView();

    void applyChangesIfAnswered(String url);

    void applyChangesIfAnswerTextIsEmpty(boolean shouldShowWarning);

    void hideGalleryButton();

    void showGalleryButton();

    void hideCameraButton();

    void showCameraButton();

}
