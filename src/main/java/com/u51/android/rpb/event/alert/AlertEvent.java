package com.u51.android.rpb.event.alert;

/**
 * 提醒事件
 */
public final class AlertEvent
{
}
