/*
 * Carries one action change from the worker thread to the listener; the worker posts it to the
 * main handler, and run forwards the previous action's type and state with the new action's type
 * and index to onPreviewRect.
 */
package com.cytalin.face.livenessdetectorsdk.detector.worker;

import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

final class ActionChangedTask implements Runnable {
    final LivenessResultListener listener;
    final LivenessWorkerThread   owner;
    final int                    lastActionType;
    final int                    lastActionState;
    final int                    currentActionType;
    final int                    currentActionIndex;

    /**
     * For the first action of a session the worker passes 0 for both previous values.
     */
    ActionChangedTask(LivenessWorkerThread owner, LivenessResultListener listener,
            int lastActionType, int lastActionState,
            int currentActionType, int currentActionIndex) {
        this.owner = owner;
        this.listener = listener;
        this.lastActionType = lastActionType;
        this.lastActionState = lastActionState;
        this.currentActionType = currentActionType;
        this.currentActionIndex = currentActionIndex;
    }

    @Override
    public final void run() {
        Logger.debug("LivenessDetectorWorker",
                "[LivenessDetectorWorker] Will call onActionChanged();");
        // A missing listener skips the call, and any exception it throws is logged so it cannot
        // escape onto the handler's thread.
        if (listener != null) {
            try {
                listener.onPreviewRect(lastActionType, lastActionState, currentActionType,
                        currentActionIndex);
            } catch (Exception e) {
                Logger.exception(
                        "LivenessDetectorWorker", "Unexpected Exception calling "
                                + "onActionChanged()", e);
            }
        }
    }
}
