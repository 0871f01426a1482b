package com.alnevio.fund.global;

import android.os.Bundle;

import java.util.ArrayList;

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
        // Runs on the main thread. Iterates over a snapshot so listeners may add or remove
        // listeners during onEvent without disturbing this dispatch.
        for (EventDispatcher.EventListener l : new ArrayList<EventDispatcher.EventListener>(dispatcher.listeners)) {
            l.onEvent(eventType, extras, payload);
        }
    }
}
