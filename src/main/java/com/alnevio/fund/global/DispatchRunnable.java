package com.alnevio.fund.global;

import android.os.Bundle;

final class DispatchRunnable implements Runnable {
    
    final int eventType;
    final Bundle extras;
    final Object payload;
    final EventDispatcher dispatcher;
    
    DispatchRunnable(EventDispatcher dispatcher, int eventType, Bundle extras, Object payload) {
        this.dispatcher = dispatcher;
        this.eventType = eventType;
        this.extras = extras;
        this.payload = payload;
    }
    
    @Override
    public final void run() {
        // Runs on the main thread. If a listener adds or removes a listener during onEvent,
        // ArrayList's iterator throws ConcurrentModificationException.
        for (EventDispatcher.EventListener l : dispatcher.listeners) {
            l.onEvent(eventType, extras, payload);
        }
    }
}
