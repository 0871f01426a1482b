/*
 * Process-wide slot for the last captured image bytes; each setData replaces the earlier array.
 */
package com.alnevio.yitulivenessdetect.model;

public final class LivenessDataHolder {
    private static byte[] data;

    public static byte[] getData() {
        return data;
    }

    public synchronized static void setData(byte[] data) {
        LivenessDataHolder.data = data;
    }
}
