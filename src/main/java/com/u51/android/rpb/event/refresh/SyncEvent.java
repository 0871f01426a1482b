package com.u51.android.rpb.event.refresh;

/**
 * 刷新事件
 */
public final class SyncEvent
{
}
