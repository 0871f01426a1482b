/*
 * Consumes every touch on the view it is set on, after passing the event to the NBSEventTrace
 * tracing hook.
 */
package com.alnevio.ui.widget.pwdboardview;

import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class TouchBlockListener implements View.OnTouchListener {
    final PwdBoardView boardView;

    TouchBlockListener(PwdBoardView pwdBoardView) {
        this.boardView = pwdBoardView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        NBSEventTrace.onTouchEvent(v, event);
        // Returning true consumes the event, so the view's own touch handling, such as taking
        // focus, does not run.
        return true;
    }
}
