/*
 * Posted once for every frame the native side evaluates; run hands the current action type, the
 * latest action result, the session state and the remaining time in milliseconds to onFaceRect.
 */
package com.cytalin.face.livenessdetectorsdk.detector.worker;

import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

final class ActionProgressTask implements Runnable {
    final LivenessResultListener listener;
    final LivenessWorkerThread   owner;
    final int                    remainTimeoutMs;
    final int                    sessionState;
    final int                    actionType;
    final int                    actionResult;

    /**
     * Arguments follow the listener's order, not the field order: action type, action result,
     * session state, remaining time.
     */
    ActionProgressTask(LivenessWorkerThread owner, LivenessResultListener    listener, int actionType,
            int actionResult, int sessionState, int remainTimeoutMs) {
        this.owner           = owner;
        this.listener        = listener;
        this.actionType      = actionType;
        this.actionResult    = actionResult;
        this.sessionState    = sessionState;
        this.remainTimeoutMs = remainTimeoutMs;
    }

    @Override
    public final void run() {
        // Skips a null listener and logs any exception it throws.
        if (listener != null) {
            try {
                listener.onFaceRect(actionType, actionResult,
                        sessionState, remainTimeoutMs);
            } catch (Exception e) {
                Logger.exception("LivenessDetectorWorker", "Unexpected Exception", e);
            }
        }
    }
}
