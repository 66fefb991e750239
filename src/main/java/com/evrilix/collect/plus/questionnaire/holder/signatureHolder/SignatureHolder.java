/*
 * Questionnaire row for a signature answer, built on the shared media row. When capture is
 * requested, it first asks the presenter whether the current question is editable and shows a
 * snackbar if not. Otherwise it marks the question as current on the adapter and opens a dialog
 * holding a SignaturePad. Save and clear stay disabled until something is drawn. Saving passes the
 * pad's bitmap to SignatureHolderPresenter, which stores the image and the answer, and then the
 * dialog closes.
 */
package com.evrilix.collect.plus.questionnaire.holder.signatureHolder;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.questionnaire.holder.mediaHolder.MediaHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;

public class SignatureHolder extends MediaHolder implements ISignatureHolderView {

  private Context mContext;
  private QuestionAnswerAdapter mQuestionAnswerAdapter;
  private ISignatureHolderPresenter mSignatureHolderPresenter;

  public SignatureHolder(Context context, View rootView, IAnswerDataOperation answerDataOperation,
      String sessionResponseId,
      boolean isParentList,
      QuestionAnswerAdapter questionAnswerAdapter) {
    super(context, rootView, answerDataOperation, sessionResponseId, isParentList,
        questionAnswerAdapter);
    mContext = context;
    mQuestionAnswerAdapter = questionAnswerAdapter;
    mSignatureHolderPresenter = new SignatureHolderPresenter(this);
    setQuestionTextViewHint(R.string.signature_answer_hint);
  }

  @Override
  public void showMediaActivity() {
    // checkEditable comes from the media presenter. When it refuses, no dialog opens and only the
    // snackbar appears.
    if (!mSignatureHolderPresenter.checkEditable(getCurrentQuestion())) {
      getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
      return;
    }

    // Done before the dialog opens, so the adapter already points at this question while the
    // signature is drawn and saved.
    mQuestionAnswerAdapter.setCurrentQuestion(getCurrentQuestion());
    showSignatureDialog();
  }

  private void showSignatureDialog() {
    AppCompatDialog dialog = new AppCompatDialog(
        mContext,
        R.style.AppCompatDialogTheme
    );
    // Must come before setContentView, because Android rejects window feature requests once
    // content has been added.
    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_signature);
    // If getWindow() returns null, the pad and buttons get no listeners, yet the dialog is still
    // shown below.
    if (dialog.getWindow() != null) {
      // Full screen width, with the height wrapped to the dialog's content.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);

      final SignaturePad signaturePad = dialog.findViewById(R.id.signature_pad);
      TextView header = dialog.findViewById(R.id.signature_header);
      Button saveButton = dialog.findViewById(R.id.save_button);
      Button clearButton = dialog.findViewById(R.id.clear_button);
      if (header != null) {
        // Tapping the header closes the dialog without saving anything.
        header.setOnClickListener(view1 -> dialog.dismiss());
      }
      // Listeners are attached only when all three views are found in dialog_signature. If any is
      // missing, the dialog has no save or clear behaviour.
      if (signaturePad != null && saveButton != null && clearButton != null) {
        // Both buttons start disabled because the pad starts empty. onSigned and onClear below
        // keep them in step with whether a stroke exists.
        saveButton.setEnabled(false);
        clearButton.setEnabled(false);
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
          @Override
          public void onStartSigning() {
          }

          @Override
          public void onSigned() {
            saveButton.setEnabled(true);
            clearButton.setEnabled(true);
          }

          @Override
          public void onClear() {
            saveButton.setEnabled(false);
            clearButton.setEnabled(false);
          }
        });
        //set all the listeners
        clearButton.setOnClickListener(view -> signaturePad.clear());
        // The dialog closes right after the bitmap is handed off. The presenter writes the file
        // and the answer, and a successful save reaches the row through its listener.
        saveButton.setOnClickListener(view -> {
          mSignatureHolderPresenter.saveSignature(signaturePad.getSignatureBitmap());
          dialog.dismiss();
        });
      }
    }
    dialog.show();
  }
}
