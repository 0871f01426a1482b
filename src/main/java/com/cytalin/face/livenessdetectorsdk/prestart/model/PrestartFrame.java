package com.cytalin.face.livenessdetectorsdk.prestart.model;

/**
 * 预检关键帧
 */
public final class PrestartFrame {
}
