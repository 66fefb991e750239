package com.evrilix.collect.plus.questionnaire.geoPoly;

import com.evrilix.collect.plus.base.MvpView;
import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.DrawingOption;
import com.evrilix.collect.plus.questionnaire.geoPoly.state.MapActivityState;

/**
 * The geo polygon screen as its presenter sees it.
 */
public interface IMapsView extends MvpView {
    void resetMap();

    void alreadyAnsweredDrawShapeV(DrawingOption.PolygonType polygonType);

    void updateState(MapActivityState state);

    void requestActivatingGPS();
}
