/*
 * Stand-in for a frame kept by the native face engine (libfacial_action), which can't be had: the
 * engine hands the frames it kept for a passed session back through this handle. Here it holds the
 * frame's pixels in Java.
 */
package com.cytalin.face.livenessdetectorsdk.nativecode.session_manager;

public final class NativeFrame {
    private int width;
    private int height;
    private int[] pixels;

    NativeFrame(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    /** The pixels as ARGB_8888, row by row; null once released. */
    public int[] argbPixels() {
        return pixels;
    }

    public void release() {
        pixels = null;
        width = 0;
        height = 0;
    }
}
