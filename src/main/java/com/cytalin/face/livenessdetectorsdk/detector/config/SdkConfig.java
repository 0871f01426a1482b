/*
 * Process-wide settings kept in mutable static fields, so a change made by any class is seen by
 * every later reader; the model file and folder paths are built once from the external storage
 * directory when the class loads.
 */
package com.cytalin.face.livenessdetectorsdk.detector.config;

import android.os.Environment;

public final class SdkConfig {
    public static int        targetWidth = 300;

    public static int        targetHeight = 400;

    public static float      faceCropRatio = 0.9f;

    public static float      verticalOffsetPercent = 0;

    public static int        jpegQuality = 90;

    public static int        maxFrames = 100;

    public static boolean    debugMode = false;

    /* 模型数据及相关文件夹路径 */
    public static final String sdcardPath = Environment.getExternalStorageDirectory(
    ).getPath();

    public static final String modelZipPath = sdcardPath + "/cytalin_face_model.zip";
    public static final String modelDirPath = sdcardPath + "/model/";

    /**
     * The liveness worker passes this flag to the native appendFrame call for every frame it
     * evaluates.
     */
    public static boolean saveFrameEnabled = false;

    public static int frameSampleStep = 1;
}
