/*
 * Encodes an Android Bitmap into an in-memory JPEG byte array and returns null, rather than
 * throwing, when an IOException is caught.
 */
package com.cytalin.face.livenessdetectorsdk.utilities.common;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ImageUtil {
    /**
     * 将BitMap转换成JPEG格式的byte数组
     * @param bitmap 待转换的图像
     * @param quality JPEG压缩质量
     * @return JPEG数据, 失败时为null
     */
    public static byte[] convertBitmapToJpeg(Bitmap bitmap, int quality) {
        byte[] resultArray = null;

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // quality goes straight to Bitmap.compress, which expects 0 to 100. The bytes are
            // copied out before flush and close, which do not change them for an in-memory stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            resultArray = baos.toByteArray();
            baos.flush();
            baos.close();
        } catch (IOException ioe) {
            Logger.error("ImageUtil", "convertBitmapToJPEGByteArray fail", ioe);
            resultArray = null;
        }
        return resultArray;
    }
}
