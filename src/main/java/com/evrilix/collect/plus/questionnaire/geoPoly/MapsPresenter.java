package com.evrilix.collect.plus.questionnaire.geoPoly;

import android.content.DialogInterface;

import com.evrilix.collect.plus.base.BasePresenter;
import com.evrilix.collect.plus.questionnaire.geoPoly.callback.DialogSelectionCallback;
import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.DrawingOption;
import com.evrilix.collect.plus.questionnaire.geoPoly.state.MapActivityState;
import com.evrilix.collect.plus.util.rx.SchedulerProvider;
import com.evrilix.collect.plus.util.view.SCAlertDialogBuilder;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the drawing option and the drawing state of the geo polygon screen and tells the screen
 * when to redraw, reset or ask for GPS.
 */
public class MapsPresenter<V extends IMapsView, I extends IGeoPolyMapInteractor> extends BasePresenter<V, I> {

    private DrawingOption drawingOption;

    public MapsPresenter(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
    }

    public void setDrawingOption(DrawingOption drawingOption) {
        this.drawingOption = drawingOption;
    }

    public void setState(MapActivityState state) {
        getMvpView().updateState(state);
    }

    public void resetMapP() {
        getMvpView().resetMap();
    }

    public void requestGPS() {
        getMvpView().requestActivatingGPS();
    }

    public void alreadyAnsweredDrawShapeP(DrawingOption drawingOption) {
        this.drawingOption = drawingOption;
        getMvpView().alreadyAnsweredDrawShapeV(drawingOption.getPolygonType());
    }

    /**
     * Without a callback the new state applies at once. With one, the builder's dialog asks
     * first: confirming resets the map and applies the state.
     */
    public void showResetConfDialogOrUpdateState(SCAlertDialogBuilder builder, MapActivityState newState,
                                                 DialogSelectionCallback callback) {
        if (callback == null) {
            setState(newState);
            return;
        }
        builder.setOnClickListener((dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                resetMapP();
                setState(newState);
                callback.onConfirmed();
            } else {
                callback.onCancelled();
            }
            dialog.dismiss();
        });
        builder.build().show();
    }
}
