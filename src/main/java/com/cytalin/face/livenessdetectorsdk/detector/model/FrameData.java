/*
 * One camera frame's id, timestamp and raw bytes; the static config is shared by every frame and
 * read by the processing threads.
 */
package com.cytalin.face.livenessdetectorsdk.detector.model;

import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionConfig;

public final class FrameData {
    public int                 frameId;
    public long                timestamp;
    public byte[]              imageData;

    public static NativeSessionConfig imageConfigForVerify = null;
}
