/*
 * Shows the SDK's hint for one detection step through the activity's detector, skipping it once
 * the activity is stopped. Any exception from looking up or showing the hint is logged under the
 * activity's tag instead of reaching the thread that runs it.
 */
package com.alnevio.yitulivenessdetect.ui;

final class DelayedInitTask implements Runnable {
    final LivenessDetectionMainActivity activity;
    final int step;

    DelayedInitTask(final LivenessDetectionMainActivity activity, final int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        try {
            if (!activity.isStopped) {
                activity.detector.showHint(activity, com.cytalin.face.livenessdetectorsdk.detector.model.ActionHints.getStepHintKey(step));
            }
        } catch (Exception e) {
            com.cytalin.face.livenessdetectorsdk.utilities.common.Logger.log(LivenessDetectionMainActivity.TAG, "TODO", e);
        }
    }
}
