/*
 * Shows one option of an image choice question in a list row and reports taps on it. bind stores
 * the OptionState, subscribes to clicks on the row and its checkbox, then fills the label and
 * image according to the option's type and applies the selected or unselected look. Each click
 * pushes a Pair of 200 and the current adapter position into optionClickSubject, which comes from
 * the constructor's caller. The holder never changes the selection itself, so a new look appears
 * only when bind runs again with updated state. reset clears the views before a row is reused.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Image;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.questionnaire.imageChoice.model.OptionState;
import com.evrilix.collect.plus.util.ImageDownloadUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.realm.RealmList;

import java.io.File;

import kotlin.Pair;

/**
 * View holder for a single option of the image choice question type.
 */
public final class ImageChoiceViewHolder extends ImageChoiceBaseHolder {

    /**
     * The four view fields are filled by ButterKnife.bind in the constructor through
     * ImageChoiceViewHolder_ViewBinding, which assigns them directly and so needs them
     * non-private.
     */
    @BindView(R.id.cb_image_choice)
    public CheckBox imageCb;

    @BindView(R.id.iv_image_choice)
    public ImageView imageIv;

    @BindView(R.id.tv_image_choice)
    public TextView labelTv;

    @BindView(R.id.parent_constraint)
    public ConstraintLayout parentLayout;

    /**
     * Set by bind and read by setStateAndImage; it stays null until the first bind.
     */
    private OptionState option;

    /**
     * Receives a Pair of 200 and the adapter position on every click of the row or its checkbox.
     */
    private final PublishSubject<Pair<Integer,Integer>> optionClickSubject;

    /**
     * When true, setSelectedHolder swaps the checkbox button for a circle or a green check
     * drawable; otherwise the default checkbox button is kept.
     */
    private final boolean isSingleChoice;

    /**
     * Collects the click subscriptions made in addClickListener and is exposed through
     * getCompositeDisposable.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final String TAG = getClass().getSimpleName();

    public ImageChoiceViewHolder(View itemView, PublishSubject<Pair<Integer,Integer>> optionClickSubject, boolean isSingleChoice) {
        super(itemView);

        this.optionClickSubject = optionClickSubject;
        this.isSingleChoice = isSingleChoice;

        // The view fields stay null until this call, so nothing may touch them earlier in the
        // constructor.
        ButterKnife.bind(this,itemView);

    }

    public PublishSubject<Pair<Integer,Integer>> getOptionClickSubject() {
        return optionClickSubject;
    }

    public boolean isSingleChoice() {
        return isSingleChoice;
    }

    public CheckBox getImageCb() {
        return imageCb;
    }

    public void setImageCb(CheckBox imageCb) {
        this.imageCb = imageCb;
    }

    public ImageView getImageIv() {
        return imageIv;
    }

    public void setImageIv(ImageView imageIv) {
        this.imageIv = imageIv;
    }

    public TextView getLabelTv() {
        return labelTv;
    }

    public void setLabelTv(TextView labelTv) {
        this.labelTv = labelTv;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public void setParentLayout(ConstraintLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public String getTAG() {
        return TAG;
    }

    public void set() {
    }

    /**
     * The image is hidden and set to transparent, so a reused row does not show the previous
     * option's picture. show decides whether the label stays visible.
     */
    public void reset(boolean show) {
        imageCb.setChecked(false);
        labelTv.setVisibility(show ? View.VISIBLE : View.GONE);
        imageIv.setVisibility(View.GONE);
        imageIv.setImageResource(android.R.color.transparent);
        labelTv.setText("");
        imageCb.setText("");
    }

    /**
     * The listener is added before the views are filled. addClickListener depends on the adapter
     * position, so this must run while the holder is attached to its adapter.
     */
    public void bind(OptionState option) {
        this.option = option;
        addClickListener();
        setStateAndImage();
    }

    /**
     * Type "image" sets the label (empty if null), shows the image and loads it. Type "simple"
     * sets only the label and leaves its visibility as reset left it. Any other type, or no
     * option, forces the label visible.
     */
    private void setStateAndImage() {
        MultipleChoiceOptionCode multiChoiceOption = option.getMultiChoiceOption();
        // A null option gives a null type, so it falls through to the last branch.
        if("image".equals(multiChoiceOption != null ? multiChoiceOption.getType() : null)) {
            // Image Layout UI

            labelTv.setText(option.getMultiChoiceOption().getLabel() != null ? option.getMultiChoiceOption().getLabel() : "");

            imageIv.setVisibility(View.VISIBLE);

            // The Pair holds whether a downloaded copy exists and that file.
            Pair<Boolean,File> fileExistMap = ImageDownloadUtils.INSTANCE.checkIfImageExists(option.getMultiChoiceOption(),itemView.getContext());
            if(fileExistMap.getFirst()) { // Use the downloaded file if it exists
                Picasso.with(itemView.getContext()).load(fileExistMap.getSecond()).placeholder(R.drawable.placeholder_small).into(imageIv);
            } else {
                // Otherwise load the first image's url
                MultipleChoiceOptionCode imageOption = option.getMultiChoiceOption();
                // Each step is null-checked, so an option without images gives a null URL.
                RealmList<Image> images = imageOption != null ? imageOption.getImages() : null;
                Image image = images != null && !images.isEmpty() ? images.get(0) : null;
                String url = image != null ? image.getUrl() : null;
                Picasso.with(itemView.getContext()).load(url).placeholder(R.drawable.placeholder_small).into(imageIv);
            }
        } else if(option.getMultiChoiceOption() != null && "simple".equals(option.getMultiChoiceOption().getType())) { // Simple Layout UI
            labelTv.setText(option.getMultiChoiceOption().getLabel());
        } else { // Any other option type
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText(option.getMultiChoiceOption() != null ? option.getMultiChoiceOption().getLabel() : "");
        }

        // Checking if item is selected

        final boolean isSelected = option.getStateSelected();

        // This runs for every type, after the content is set, so the selection look always matches
        // getStateSelected.
        setSelectedHolder(isSelected,itemView.getContext());

    }

    private void addClickListener() {
        // getAdapterPosition returns -1 when the holder is not attached. In that case no click
        // listener is added for this bind.
        if(getAdapterPosition() >= 0) // Is the view bound?
            compositeDisposable.add(Observable.merge(com.jakewharton.rxbinding2.view.RxView.clicks(itemView),com.jakewharton.rxbinding2.view.RxView.clicks((View) imageCb))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        // The position is read when the click happens, not at bind time, so it
                        // reflects later moves of the row.
                        @Override
                        public void accept(Object object) throws Exception {

                                    // Sending the clicked position to update the selected UI

                                    optionClickSubject.onNext(new Pair<>(200,getAdapterPosition()));

                             }}, new Consumer<Throwable>() {
                        // String.valueOf turns a null message into text, so logging cannot throw.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, String.valueOf(throwable.getMessage()));
                    }
        }));
    }

    /**
     * Selected means blue label text, a rounded background drawable and a checked box. Unselected
     * means black text, a white background and an unchecked box. Both states are set explicitly,
     * because a reused row can carry either state.
     */
    private void setSelectedHolder(boolean selected, Context context) {
    // Update the UI to match the selection state

        if(!selected) {
            // Stuff to be changed when image is unselected
            labelTv.setTextColor(ContextCompat.getColor(itemView.getContext(),android.R.color.black));
            // Setting a colour replaces any rounded drawable left from a selected state.
            itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            imageCb.setChecked(false);

            // Only single choice changes the button drawable; multiple choice keeps the standard
            // checkbox look.
            if(isSingleChoice) {
                imageCb.setButtonDrawable(ContextCompat.getDrawable(itemView.getContext(),R.drawable.circle));
            }

        } else {
            // Stuff to be changed when image is selected
            labelTv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.selected_text_blue));
            itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.image_choice_rounded));
            imageCb.setChecked(true);

            if (isSingleChoice) {
                imageCb.setButtonDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_check_circle_green));
            }
        }
    }
}
