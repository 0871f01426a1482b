package com.cytalin.face.livenessdetectorsdk.utilities.facedetect;

import android.graphics.Rect;

/**
 * Information about a face found by a face detector.
 */
public final class DetectedFace {
    public Rect rect = new Rect();
    public double score;

    @Override
    public String toString() {
        // The score appears on its own line after the rectangle.
        return rect.toString() + "\nScore: " + score;
    }
}
