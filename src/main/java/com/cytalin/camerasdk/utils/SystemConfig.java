package com.cytalin.camerasdk.utils;

/**
 * Switches of the camera SDK.
 */
public final class SystemConfig {
    /**
     * When set, PreviewFrameLayout reports its size only from onSizeChanged, not on every measure
     * pass.
     */
    public static boolean skipPreviewSizeCallback = false;
}
