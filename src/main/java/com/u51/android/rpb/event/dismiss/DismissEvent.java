package com.u51.android.rpb.event.dismiss;

/**
 * 关闭事件
 */
public final class DismissEvent
{
}
