package com.evrilix.collect.materialcamera.internal;

/** Implemented by the activity that hosts a capture fragment: the labels and the two answers. */
public interface BaseCaptureInterface {

    String getRetryLabel();

    String getConfirmLabel();

    /** The captured file at outputUri is discarded and capture starts again. */
    void retry(String outputUri);

    /** The captured file at outputUri is kept. */
    void confirm(String outputUri);
}
