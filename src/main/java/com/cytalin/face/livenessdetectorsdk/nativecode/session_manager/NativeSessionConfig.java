package com.cytalin.face.livenessdetectorsdk.nativecode.session_manager;

/**
 * 送入本地会话的图像配置: 预览帧的宽高和旋转角度, 以及人脸裁剪参数
 */
public final class NativeSessionConfig {
    private int width;
    private int height;
    private int targetWidth;
    private int targetHeight;
    private float cropWidthPercent;
    private float verticalOffsetPercent;
    private int orientation;
    private int maxFrames;
    private boolean enabled;
    private int rotation;

    public NativeSessionConfig(int width, int height, int targetWidth, int targetHeight, float cropWidthPercent, float verticalOffsetPercent, int orientation, int maxFrames, boolean enabled) {
        this.width = width;
        this.height = height;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.cropWidthPercent = cropWidthPercent;
        this.verticalOffsetPercent = verticalOffsetPercent;
        this.orientation = orientation;
        this.maxFrames = maxFrames;
        this.enabled = enabled;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public final String toString() {
        return "NativeSessionConfig{width=" + width + ", height=" + height
                + ", target=" + targetWidth + "x" + targetHeight
                + ", cropWidthPercent=" + cropWidthPercent
                + ", verticalOffsetPercent=" + verticalOffsetPercent
                + ", orientation=" + orientation + ", rotation=" + rotation
                + ", maxFrames=" + maxFrames + ", enabled=" + enabled + "}";
    }
}
