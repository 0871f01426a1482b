/*
 * Accepts ActivityRequestDelegate registrations so lifecycle events can be routed to them.
 */
package com.alnevio.rpapi.subscriber;

/**
 * 请求代理监听者，即与请求代理（ActivityRequestDelegate）提供被注册功能，请求代理由此来获取Activity的生命周期状态
 *
 * @see ActivityRequestDelegate
 */
public interface LifecycleListener {
    void register(ActivityRequestDelegate delegate);
}
