package com.evrilix.collect.plus.util.barcode;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Gives each barcode the detector finds a graphic on the overlay, kept while it is in view.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {

    private final GraphicOverlay<BarcodeGraphic> overlay;

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> overlay) {
        this.overlay = overlay;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        BarcodeGraphic graphic = new BarcodeGraphic(overlay);
        return new Tracker<Barcode>() {
            // Set while onMissing has taken the graphic off the overlay.
            private boolean missing;

            @Override
            public void onNewItem(int id, Barcode item) {
                graphic.updateItem(item);
                overlay.add(graphic);
            }

            @Override
            public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
                graphic.updateItem(item);
                if (missing) {
                    missing = false;
                    overlay.add(graphic);
                }
            }

            @Override
            public void onMissing(Detector.Detections<Barcode> detections) {
                missing = true;
                overlay.remove(graphic);
            }

            @Override
            public void onDone() {
                overlay.remove(graphic);
            }
        };
    }
}
