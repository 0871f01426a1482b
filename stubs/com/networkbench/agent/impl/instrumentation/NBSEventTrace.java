/*
 * Stand-in for the APM agent's event trace hook: the app calls it from its listeners and it
 * records nothing, as the app runs the same without the agent.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.MotionEvent;
import android.view.View;

public class NBSEventTrace {

    public static void onClickEvent(Object view) {
    }

    public static void onTouchEvent(View view, MotionEvent event) {
    }
}
