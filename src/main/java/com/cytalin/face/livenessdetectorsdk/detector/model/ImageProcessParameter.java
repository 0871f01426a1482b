/*
 * Crop settings for incoming images; only the width percent comes from the caller, the rest get
 * fixed defaults, and with getters only the values never change after construction.
 */
package com.cytalin.face.livenessdetectorsdk.detector.model;

import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

/**
 * 图像处理参数
 */
public final class ImageProcessParameter {
    private float   cropWidthPercent;

    private float   verticalOffsetPercent;

    private int     orientation;

    private boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    public final float getCropWidthPercent() {
        return cropWidthPercent;
    }

    public final float getVerticalOffsetPercent() {
        return verticalOffsetPercent;
    }

    public final int getOrientation() {
        return orientation;
    }

    public ImageProcessParameter(float widthPercent) throws IllegalArgumentException {
        // Accepts widths in (0, 1]: 0.9 passes, while 0 or 1.5 throw IllegalArgumentException.
        if (widthPercent <= 0 || widthPercent > 1) {
            throw new IllegalArgumentException("cropWidthPercent应当在[0,1)区间");
        }
        if ((1 - widthPercent) / 2 < 0) {
            Logger.info("ImageProcessParameter ", "verticalOffsetPercent太大，人脸框超出图片范围");
        }

        // Starts disabled, with no vertical offset and an orientation of 90.
        this.enabled = false;
        this.cropWidthPercent = widthPercent;
        this.verticalOffsetPercent = 0;
        this.orientation = 90;
    }
}
