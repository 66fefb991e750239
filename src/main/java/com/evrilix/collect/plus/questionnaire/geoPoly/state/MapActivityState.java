/*
 * Holds a map screen's state: a message, the current drawing type, an int draw mode and whether
 * the map accepts drawing. The single constructor sets all four together, and the setters change
 * them afterwards.
 */
package com.evrilix.collect.plus.questionnaire.geoPoly.state;

import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.DrawingOption;

public class MapActivityState {
    String message;

    DrawingOption.PolygonType.DrawingType drawingType;

    int drawModeState;

    /**
     * The true default never survives construction, because the only constructor assigns this
     * field from its argument.
     */
    boolean isMapDrawable = true;

    public MapActivityState(String message, DrawingOption.PolygonType.DrawingType drawingType, int drawModeState, boolean isMapDrawable) {
        this.message = message;
        this.drawingType = drawingType;
        this.drawModeState = drawModeState;
        this.isMapDrawable = isMapDrawable;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DrawingOption.PolygonType.DrawingType getDrawingType() {
        return drawingType;
    }

    public void setDrawingType(DrawingOption.PolygonType.DrawingType drawingType) {
        this.drawingType = drawingType;
    }

    public int getDrawModeState() {
        return drawModeState;
    }

    public void setDrawModeState(int drawModeState) {
        this.drawModeState = drawModeState;
    }

    public boolean isMapDrawable() {
        return isMapDrawable;
    }

    public void setMapDrawable(boolean mapDrawable) {
        isMapDrawable = mapDrawable;
    }
}
