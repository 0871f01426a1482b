/*
 * Runs the platform android.media.FaceDetector on a bitmap and turns each face it finds into a
 * DetectedFace. The bounding Rect is built from the eye midpoint and the eye distance, and score
 * is left unset.
 */
package com.cytalin.face.livenessdetectorsdk.utilities.facedetect;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;

import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls the built in Android FaceDetector class passing
 * it an {@link Bitmap}.
 */
public class AndroidFaceDetector {
    private static final String TAG = AndroidFaceDetector.class.getSimpleName();

    /**
     * Detects faces using the android FaceDetector class.
     */
    public static List<DetectedFace> detectFaces(Bitmap image) {

        List<DetectedFace> result = new ArrayList<DetectedFace>();

        // With MAX_FACES set to 1, the returned list holds zero or one face.
        int MAX_FACES = 1;
        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];

        Logger.info(TAG, "Android detector detecting face on image(" + image.getWidth() + "x" + image.getHeight() + "), max faces: " + MAX_FACES);
        FaceDetector detector = new FaceDetector(image.getWidth(), image.getHeight(), MAX_FACES);
        Logger.info(TAG, "Android detector created... ");
        // findFaces fills the array from index 0 and returns how many it found, so only that many
        // entries are read below.
        int found = detector.findFaces(image, faces);

        Logger.info(TAG, "Android detector find " + found + " faces...");

        for (int index = 0; index < found; ++index) {
            FaceDetector.Face face = faces[index];
            PointF midPt = new PointF();
            face.getMidPoint(midPt);
            float eyesDistance = face.eyesDistance(); //获取人脸两眼的间距

            DetectedFace detected = new DetectedFace();
            // The box is 2.5 eye distances on each side, centred horizontally on the midpoint and
            // moved down by half an eye distance. For example, midpoint (100, 80) with eye
            // distance 40 gives left 50, top 50, right 150 and bottom 150.
            detected.rect = new Rect((int) (midPt.x - eyesDistance * 1.25f),
                    (int) (midPt.y - eyesDistance * 1.25f + eyesDistance * 0.5),
                    (int) (midPt.x + eyesDistance * 1.25f),
                    (int) (midPt.y + eyesDistance * 1.25f + eyesDistance * 0.5));
            Logger.debug(TAG, "Face " + index + ": Rect(" + detected.rect.left + ", " + detected.rect.top + " - " + detected.rect.width() + ", " + detected.rect.height() + ") " + face.confidence()
                    + "(" + (face.confidence() > 0.4f ) + ")");
            result.add(detected);
        }
        return result;
    }

}
