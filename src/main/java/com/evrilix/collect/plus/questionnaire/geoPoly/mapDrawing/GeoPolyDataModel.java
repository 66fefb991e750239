/*
 * Holds a drawn shape's points, a count, an area, a distance and a drawing option, and lets
 * Android pass it between components as a Parcel. Fields are filled through setters after the
 * no-argument constructor. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, points first and drawing option last, or values land in the wrong fields.
 */
package com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class GeoPolyDataModel implements Parcelable{

    /**
     * Parcelable requires this so the framework can rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<GeoPolyDataModel> CREATOR = new Creator<GeoPolyDataModel>() {
        @Override
        public GeoPolyDataModel createFromParcel(Parcel in) {
            return new GeoPolyDataModel(in);
        }

        @Override
        public GeoPolyDataModel[] newArray(int size) {
            return new GeoPolyDataModel[size];
        }
    };


    public GeoPolyDataModel() {

    }

    /**
     * Reads fields in exactly the writeToParcel order, so any new field must go at the same
     * position in both methods.
     */
    protected GeoPolyDataModel(Parcel in) {
        this.points = in.createTypedArray(LatLng.CREATOR);
        this.count = in.readInt();
        this.area = in.readDouble();
        this.distance = in.readDouble();
        this.drawingOption = in.readParcelable(DrawingOption.class.getClassLoader());
    }

    /**
     * count is stored on its own and is never derived from this array's length in this class.
     */
    private LatLng[] points;

    private int count;

    private double area;

    private double distance;

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public LatLng[] getPoints() {
        return points;
    }

    public void setPoints(LatLng[] points) {
        this.points = points;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private DrawingOption drawingOption;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedArray(points, i);
        parcel.writeInt(count);
        parcel.writeDouble(area);
        parcel.writeDouble(distance);
        parcel.writeParcelable(drawingOption, i);
    }

    public DrawingOption getDrawingOption() {
        return drawingOption;
    }

    public void setDrawingType(DrawingOption drawingOption) {
        this.drawingOption = drawingOption;
    }
}
