/*
 * Lets the presenter read the launch ids and show or hide the image and its unavailable notice.
 */
package com.evrilix.collect.plus.util.fullScreenImage;

import java.io.File;

public interface IFullScreenImageView {

    void getIntentValues();
    void loadImageInView(File file);
    void hideImagePreviewUnavailable();
    void hideImageView();
    void showImagePreviewUnavailable();
    void loadUri(String uri);

}
