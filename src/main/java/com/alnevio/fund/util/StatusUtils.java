package com.alnevio.fund.util;

import com.alnevio.fund.global.UserSession;

/**
 * 用户状态变化后通知刷新
 */
public final class StatusUtils {

    /**
     * 发出刷新事件（28，与提升人品页返回时相同），监听者在主线程重新加载
     */
    public static void refresh() {
        UserSession.getInstance().getEventDispatcher().dispatchEvent(28, null, null);
    }
}
