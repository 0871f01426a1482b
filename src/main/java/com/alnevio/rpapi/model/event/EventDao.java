/*
 * Generic callback: an implementer receives one event of type T per call.
 */
package com.alnevio.rpapi.model.event;

/**
 * 处理事件的Callback
 */
public interface EventDao<T> {

    void onEventMainThread(T event);

}
