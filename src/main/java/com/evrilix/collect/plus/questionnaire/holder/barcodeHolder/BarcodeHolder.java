/*
 * A questionnaire row for barcode questions that reuses the date-holder row and opens a barcode
 * scanner when its parent layout is clicked. A click, debounced at 500 ms, first asks the
 * presenter whether the question is editable. If it is not, the adapter shows a snackbar. If it
 * is, the presenter calls back showBarcodeCaptureActivity. That method requires Google Play
 * services and records the question as current in the adapter. It opens the capture screen only
 * when camera permission is already granted; otherwise it asks for the permission with request
 * code 201.
 */
package com.evrilix.collect.plus.questionnaire.holder.barcodeHolder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.DateHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;

public class BarcodeHolder extends DateHolder implements IBarcodeHolderView {

  private IBarcodeHolderPresenter mBarcodeHolderPresenter;
  private QuestionAnswerAdapter mQuestionAnswerAdapter;
  private Context mContext;
  @BindView(R.id.question_holder_parent_layout)
  LinearLayout subjectiveParentLayout;

  public BarcodeHolder(final Context context, final View itemView,
                       final IAnswerDataOperation answerDataOperation, final String sessionId,
                       final QuestionAnswerAdapter questionAnswerAdapter, final boolean isParentList) {
    super(context, itemView, answerDataOperation, sessionId, questionAnswerAdapter, isParentList);
    mContext = context;
    // The presenter receives this row as its view, which is how onAnswerButtonClicked returns to
    // showBarcodeCaptureActivity.
    mBarcodeHolderPresenter = new BarcodeHolderPresenter(this);
    mQuestionAnswerAdapter = questionAnswerAdapter;
    setQuestionTextViewHint(R.string.barcode_answer_hint);
    // subjectiveParentLayout must be bound by this point, or setting the listener throws a
    // NullPointerException.
    onParentLayoutClick();
  }

  public void onParentLayoutClick() {
    subjectiveParentLayout.setOnClickListener(new DebouncedOnClickListener(500L) {
      @Override public void onDebouncedClick(View v) {
        if (!mBarcodeHolderPresenter.checkEditable(mQuestion)) {
          getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
        } else {
          // presenter decides what happens on click of the answer button.
          mBarcodeHolderPresenter.onAnswerButtonClicked(true, mQuestion);
        }
      }
    });
  }

  @Override public void showBarcodeCaptureActivity() {
    if (AppUtils.isGooglePlayServicesAvailable()) {
      // This is set before the permission check, so it is recorded even when the call ends with
      // only a permission request.
      mQuestionAnswerAdapter.setCurrentQuestion(mQuestion);
      int rc = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
      if (rc != PackageManager.PERMISSION_GRANTED) {
        // When no rationale is expected, an OK/Cancel dialog explains the camera use, and only OK
        // requests the permission. When a rationale is expected, the request goes out directly.
        if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext,
            Manifest.permission.CAMERA)) {
          showMessageOKCancel(
              mContext.getString(R.string.rationale_camera_permission),
              (dialog, which) -> ActivityCompat.requestPermissions(((Activity) mContext),
                  new String[]{Manifest.permission.CAMERA},
                  201));
          return;
        } else {
          ActivityCompat.requestPermissions((Activity) mContext,
              new String[]{Manifest.permission.CAMERA},
              201);
        }
      } else {
        // The session, question, response and group ids, the question type code, the version
        // number and the parent flag go to the capture screen, which saves the scanned value as
        // the answer.
        new ActivityUtils(mContext).navigateToBarcodeActivity(getSessionId(), mQuestion.getObjectId(), getResponseId(),
            getGroupLabelQuestionId(), getGroupLabelId(), getGroupId(), mQuestion.getQuestionType().getCode(),
            getResponseVersionNumber(), isParentList());
      }
    } else {
      // Without Play services no scanner is started; only the update dialog is shown.
      showGooglePlayServicesRequiredDialog(R.string.google_play_services,
          R.string.update_google_play_services);
    }
  }

  private void showMessageOKCancel(String message,
                                   DialogInterface.OnClickListener okListener) {

    AlertDialog.Builder alertDialogBuilder =
        new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
    alertDialogBuilder.setPositiveButton(R.string.text_ok, okListener);
    // A null listener means Cancel just dismisses the dialog without requesting anything.
    alertDialogBuilder.setNegativeButton(R.string.cancel, null);
    alertDialogBuilder.setMessage(message);
    alertDialogBuilder.create();
    alertDialogBuilder.show();
  }
}
