/*
 * Turns a drawn signature into a stored answer for the current question. saveSignature makes a
 * random unique id that serves as the image path and writes the bitmap through ImageUtil at the
 * question's resolution. It then creates or updates the answer entity with that path, the image
 * content type, and the row's response, group, session and version context. The outcome arrives
 * through an IListener: success logs the answer id and tells the view an answer was saved, while a
 * failure message is only logged.
 */
package com.evrilix.collect.plus.questionnaire.holder.signatureHolder;

import android.graphics.Bitmap;

import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.mediaHolder.MediaHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

public class SignatureHolderPresenter extends MediaHolderPresenter implements
    ISignatureHolderPresenter {

  private final String TAG = SignatureHolderPresenter.class.getSimpleName();
  private ISignatureHolderView mSignatureHolderView;
  private IAnswerDataOperation mAnswerDataOperation;

  public SignatureHolderPresenter(ISignatureHolderView codeCaptureHolderView) {
    super(codeCaptureHolderView);
    mSignatureHolderView = codeCaptureHolderView;
    // Uses the Realm the view supplies, so the view must have one available when the presenter is
    // constructed.
    mAnswerDataOperation = new AnswerDataOperation(mSignatureHolderView.getRealm());
  }

  /**
   * Returns the resolution from the question's settings when it is present and non-empty, and
   * "high" otherwise. Example: null settings or a resolution of "" both give "high". The view's
   * current question must not be null here.
   */
  private String getResolution() {
    String resolution;
    Question question = mSignatureHolderView.getCurrentQuestion();
    if (question.getSettings() != null
        && question.getSettings().getResolution() != null
        && !question.getSettings().getResolution().isEmpty()) {
      resolution = question.getSettings().getResolution();
    } else {
      resolution = "high";
    }
    return resolution;
  }

  @Override
  public void saveSignature(Bitmap bitmap) {
    // The same random id becomes both the file path handed to ImageUtil and the path stored in the
    // answer, which is what links the two.
    String imagePath = AppUtils.getRandomUniqueId();
    String resolution = getResolution();
    // A null bitmap saves nothing, and the listener is never called.
    if (bitmap != null) {
      if (resolution != null && !resolution.isEmpty()) {
        ImageUtil.saveBitmap(bitmap, resolution, imagePath);
      } else {
        ImageUtil.saveBitmap(bitmap, imagePath);
      }
      // Passes status "active", the row's parent-list flag and the image path with its content
      // type. The remaining arguments are an empty string, nulls, 0 and false.
      mAnswerDataOperation.updateOrCreateAnswerEntity(
          mSignatureHolderView.getResponseId(),
          mSignatureHolderView.getCurrentQuestion().getObjectId(),
          mSignatureHolderView.getCurrentQuestion().getQuestionType().getCode(),
          "active",
          mSignatureHolderView.getGroupLabelQuestionId(),
          mSignatureHolderView.getGroupId(),
          mSignatureHolderView.getGroupLabelId(),
          mSignatureHolderView.getSessionId(),
          mSignatureHolderView.getResponseVersionNumber(),
          mSignatureHolderView.isParentList(),
          imagePath,
          Authenticator.getImageContentType(),
          "",
          null,
          null,
          null,
          0,
          null,
          null,
          null,
          null,
          false,
          signatureSaveListener()
      );
    }
  }

  /**
   * A new listener is made for each save, so each callback belongs to exactly one save request.
   */
  private IListener<Answer> signatureSaveListener() {
    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer response) {
        LogUtils.d(TAG,
            "*** FunctionName:  getClearAnswerCallback():: onSuccess(): answer id: "
                + response.get_id());
        // notifyAnswerSaved runs only on success. A failed save with a message is logged and
        // leaves the view as it was.
        mSignatureHolderView.notifyAnswerSaved();
      }

      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG, "*** FunctionName: signatureSaveListener(): Save ERROR : " + message);
      }

      @Override
      public void onFailure(int httpErrorCode) {

      }
    };
  }
}
