/*
 * Adds the capture step to GeoTagHolder for geotag image questions. When the presenter calls
 * showMediaActivity, the holder records the current question on the adapter. If fine location and
 * camera permissions are both granted, it asks the question-answer view to fetch a location;
 * otherwise it requests both permissions, first showing a rationale dialog when the platform asks
 * for one. The context must be an Activity, because the permission calls cast it.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageGeotagHolder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;

public class ImageGeotagHolder extends GeoTagHolder implements ImageGeotagHolderView {

  private QuestionAnswerAdapter mQuestionAnswerAdapter;

  private IQuestionAnswerView mQuestionAnswerView;

  Context mContext;

  public ImageGeotagHolder(Context context, View itemView,
      IAnswerDataOperation answerDataOperation, String responseId, boolean isFlagged,
      QuestionAnswerAdapter questionAnswerAdapter, IQuestionAnswerView view) {
    super(context, itemView, answerDataOperation, responseId, isFlagged, questionAnswerAdapter);
    mQuestionAnswerAdapter = questionAnswerAdapter;
    mContext = context;
    mQuestionAnswerView = view;
  }

  @Override
  public void showMediaActivity() {
    // The question is set before the permission check, so the adapter holds it on either path.
    mQuestionAnswerAdapter.setCurrentQuestion(getCurrentQuestion());
    if (hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CAMERA)) {
      mQuestionAnswerView.fetchLocationForGeoTag();
    } else {
      askAllPermissions();
    }
  }

  private void askAllPermissions() {
    // Only the OK button triggers a request; Cancel closes the dialog without requesting anything.
    DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
      switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
          // Both request paths use request code 206, so the permission result arrives with the
          // same code either way.
          ActivityCompat.requestPermissions((Activity) mContext,
              new String[] {
                  Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA
              },
              206);
          break;
        default:
          break;
      }
    };
    // A rationale for either permission is enough to show the dialog first.
    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.ACCESS_FINE_LOCATION)
        || ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.CAMERA)) {
      String message = mContext.getString(R.string.geotag_question_permission_rationale);
      showMessageOKCancel(message, onClickListener);
    } else {
      ActivityCompat.requestPermissions((Activity) mContext, new String[] {
          Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA
      }, 206);
    }
  }

  private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
    AlertDialog.Builder alertDialog =
        new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
    alertDialog.setPositiveButton(R.string.text_ok, onClickListener);
    alertDialog.setNegativeButton(R.string.cancel, null);
    alertDialog.setMessage(message);
    alertDialog.create();
    alertDialog.show();
  }

  /**
   * Returns false at the first permission not granted. A null context, a null array or an empty
   * list of permissions all yield true.
   */
  public boolean hasPermissions(Context context, String... permissions) {
    if (context != null && permissions != null) {
      for (String permission : permissions) {
        if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
    }
    return true;
  }
}
