/*
 * A list row with Save and Cancel buttons that reports their clicks through a PublishSubject
 * shared with whoever created the holder. The constructor binds both buttons with ButterKnife,
 * then subscribes to each one's clicks, debounced by 250 ms and delivered on the main thread. Each
 * click, while the holder has an adapter position, emits the pair 201 and the clicked button's
 * view id. Both subscriptions are kept in a CompositeDisposable that is exposed through a getter
 * and is not cleared within this class.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice;

import kotlin.Pair;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public final class ImageChoiceButtonsViewHolder extends ImageChoiceBaseHolder {
    @BindView(R.id.btn_cancel)
    public Button cancelBtn;
    @BindView(R.id.btn_save)
    public Button saveBtn;
    /**
     * Shared with the creator. The first value of each pair is the event kind and the second is
     * the view id.
     */
    private final PublishSubject<Pair<Integer, Integer>> optionClickSubject;
    /**
     * Holds both click subscriptions, one for each button.
     */
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private final String TAG;

    public final Button getCancelBtn() {
        return this.cancelBtn;
    }

    public final void setCancelBtn(Button cancelBtn) {
        this.cancelBtn = cancelBtn;
    }

    public final Button getSaveBtn() {
        return this.saveBtn;
    }

    public final void setSaveBtn(Button saveBtn) {
        this.saveBtn = saveBtn;
    }

    public final io.reactivex.disposables.CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    public final String getTAG() {
        return this.TAG;
    }

    /**
     * Debounce emits only after 250 ms without a click. For example, three taps 100 ms apart give
     * one event 250 ms after the last tap. Debounce delivers on a background scheduler, so
     * observeOn brings the event back to the main thread.
     */
    private final void sendEventOnButtonClick(final View view) {
        this.compositeDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(view).debounce(250L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer)(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public final void accept(Object it) {

                // only while bound to an adapter position; 201 marks a button event carrying the button's id
                if(ImageChoiceButtonsViewHolder.this.getAdapterPosition() >= 0) {
                    ImageChoiceButtonsViewHolder.this.optionClickSubject.onNext(
                            new Pair<>(201, view.getId()));
                }

            }
        })));
    }

    public ImageChoiceButtonsViewHolder(final View itemView,PublishSubject<Pair<Integer, Integer>> optionClickSubject) {
        super(itemView);
        this.optionClickSubject = optionClickSubject;
        this.compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        this.TAG = this.getClass().getSimpleName();
        // Must run before the subscriptions below, because both button fields are null until
        // binding.
        ButterKnife.bind(this, itemView);
        Button button = this.saveBtn;

        this.sendEventOnButtonClick((View)button);
        button = this.cancelBtn;

        this.sendEventOnButtonClick((View)button);
    }

    public static void cancelBtn$annotations() {
    }

    public static void saveBtn$annotations() {
    }
}
