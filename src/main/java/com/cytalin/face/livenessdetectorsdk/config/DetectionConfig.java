package com.cytalin.face.livenessdetectorsdk.config;

/**
 * 检测配置, LivenessController 需要一个非空实例
 */
public final class DetectionConfig {
}
