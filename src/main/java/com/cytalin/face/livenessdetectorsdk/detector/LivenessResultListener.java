/*
 * Callbacks that deliver detection output: preview and face rectangles, status changes and final
 * results, the latter two carrying a DecodedPair.
 */
package com.cytalin.face.livenessdetectorsdk.detector;

import com.cytalin.face.livenessdetectorsdk.detector.model.DecodedPair;

public interface LivenessResultListener {

    void onPreviewRect(final int left, final int top,
                       final int right, final int bottom);

    /**
     * 状态更改消息
     */
    void onStatusChanged(int status, DecodedPair pair);

    /**
     * 检测结果消息
     */
    void onResult(DecodedPair pair);

    void onFaceRect(int x, int y, int cx, int cy);
}
