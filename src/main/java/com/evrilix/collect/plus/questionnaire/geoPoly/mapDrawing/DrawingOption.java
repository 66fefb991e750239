package com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * What the geo polygon screen draws: a polygon (area) or a distance line, how it is drawn, its
 * colours, and the stored coordinates to preview.
 */
public class DrawingOption implements Parcelable {

    public enum PolygonType {
        POLYGON, DISTANCE;

        public enum DrawingType {
            TAPFORAREA, FREEDRAW
        }
    }

    private final PolygonType polygonType;
    private PolygonType.DrawingType drawingType = PolygonType.DrawingType.TAPFORAREA;
    private boolean onlyPreview;
    private boolean enableSatelliteView = true;
    private final List<LatLng> coordinates = new ArrayList<>();
    private int strokeColor = Color.argb(255, 25, 118, 210);
    private int fillColor = Color.argb(80, 25, 118, 210);
    private int strokeWidth = 6;

    /**
     * Given coordinates are a stored answer: the screen then opens in preview.
     */
    public DrawingOption(PolygonType polygonType, List<LatLng> coordinates) {
        this.polygonType = polygonType;
        if (coordinates != null) {
            this.coordinates.addAll(coordinates);
        }
        this.onlyPreview = !this.coordinates.isEmpty();
    }

    protected DrawingOption(Parcel in) {
        polygonType = PolygonType.values()[in.readInt()];
        drawingType = PolygonType.DrawingType.values()[in.readInt()];
        onlyPreview = in.readInt() == 1;
        enableSatelliteView = in.readInt() == 1;
        in.readTypedList(coordinates, LatLng.CREATOR);
        strokeColor = in.readInt();
        fillColor = in.readInt();
        strokeWidth = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(polygonType.ordinal());
        dest.writeInt(drawingType.ordinal());
        dest.writeInt(onlyPreview ? 1 : 0);
        dest.writeInt(enableSatelliteView ? 1 : 0);
        dest.writeTypedList(coordinates);
        dest.writeInt(strokeColor);
        dest.writeInt(fillColor);
        dest.writeInt(strokeWidth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DrawingOption> CREATOR = new Creator<DrawingOption>() {
        @Override
        public DrawingOption createFromParcel(Parcel in) {
            return new DrawingOption(in);
        }

        @Override
        public DrawingOption[] newArray(int size) {
            return new DrawingOption[size];
        }
    };

    public PolygonType getPolygonType() {
        return polygonType;
    }

    public PolygonType.DrawingType getDrawingType() {
        return drawingType;
    }

    public void setDrawingType(PolygonType.DrawingType drawingType) {
        this.drawingType = drawingType;
    }

    public boolean isOnlyPreview() {
        return onlyPreview;
    }

    public void setOnlyPreview(boolean onlyPreview) {
        this.onlyPreview = onlyPreview;
    }

    public boolean getEnableSatelliteView() {
        return enableSatelliteView;
    }

    public List<LatLng> getCoordinates() {
        return coordinates;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * The screen measures in square metres and metres and shows the result in this unit.
     */
    public String getUnitSymbol() {
        return polygonType == PolygonType.DISTANCE ? "m" : "m^2";
    }
}
