/*
 * Runnable that carries one frame's bytes, the owning fragment, and a flag with a list of pending
 * frames; run reads the fragment's capture callback and, when the flag is set, the first pending
 * frame.
 */
package com.cytalin.face.livenessdetectionviewsdk.imagecapturer;

import java.util.List;

final class FrameTask implements Runnable {
    final byte[] frameData;
    // 是否有暂存的帧
    final boolean needsFirst;
    // 暂存帧队列
    final List frames;
    final CaptureImageFragment fragment;

    /**
     * The array and list references are stored as given, so later changes the caller makes to them
     * are visible here.
     */
    FrameTask(CaptureImageFragment captureImageFragment, byte[] data, boolean hasPendingFrames, List pendingFrames) {
        this.fragment = captureImageFragment;
        this.frameData = data;
        this.needsFirst = hasPendingFrames;
        this.frames = pendingFrames;
    }

    @Override
    public final void run() {
        CaptureCallback callbackIf = fragment.captureCallback;
        if (needsFirst) {
            frames.get(0);
        }
    }
}
