/*
 * Binds ImageHolder's annotated view fields to the row layout and wires click handlers for the
 * answer image and the camera button, each through a DebouncingOnClickListener. The gallery button
 * and the two divider views are only looked up, since ImageHolder sets the gallery listener
 * itself. unbind undoes this and can succeed only once per binding.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class ImageHolder_ViewBinding extends QuestionHolder_ViewBinding {
  private ImageHolder target;

  /**
   * Views that received listeners are kept so unbind can detach them after the target fields are
   * nulled.
   */
  private View answerImageViewView;

  private View cameraPickerButtonView;

  public ImageHolder_ViewBinding(final ImageHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id, and castView
    // requires the view to be an ImageView.
    view = Utils.findRequiredView(source, R.id.imageview_input_question_answer, "field 'answerImageView' and method 'onImageViewClicked'");
    target.answerImageView = Utils.castView(view, R.id.imageview_input_question_answer, "field 'answerImageView'", ImageView.class);
    answerImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewClicked();
      }
    });
    target.imageButtonSeparator = Utils.findRequiredView(source, R.id.image_button_seperator, "field 'imageButtonSeparator'");
    view = Utils.findRequiredView(source, R.id.camera_picker_button, "field 'cameraPickerButton' and method 'onCameraButtonClicked'");
    target.cameraPickerButton = Utils.castView(view, R.id.camera_picker_button, "field 'cameraPickerButton'", Button.class);
    cameraPickerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraButtonClicked();
      }
    });
    target.galleryPickerButton = Utils.findRequiredViewAsType(source, R.id.gallery_picker_button, "field 'galleryPickerButton'", Button.class);
    target.cameraGalleryPartition = Utils.findRequiredView(source, R.id.camera_gallery_partition, "field 'cameraGalleryPartition'");
  }

  @Override
  public void unbind() {
    ImageHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerImageView = null;
    target.imageButtonSeparator = null;
    target.cameraPickerButton = null;
    target.galleryPickerButton = null;
    target.cameraGalleryPartition = null;

    // Listeners are removed so these views stop calling back into the released holder.
    answerImageViewView.setOnClickListener(null);
    answerImageViewView = null;
    cameraPickerButtonView.setOnClickListener(null);
    cameraPickerButtonView = null;

    // The superclass clears the fields bound by QuestionHolder_ViewBinding after this class's own
    // fields.
    super.unbind();
  }
}
