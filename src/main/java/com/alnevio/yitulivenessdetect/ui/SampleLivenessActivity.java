/*
 * Detection page that LivenessLauncher opens. It starts detection as soon as the SDK reports ready
 * and turns each outcome into a result code, 101 on init failure, 103 on success and 104 on
 * failure, finishing right after. On success the best live image is left in LivenessDataHolder for
 * later steps.
 */
package com.alnevio.yitulivenessdetect.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.alnevio.fund.R;
import com.alnevio.yitulivenessdetect.model.LivenessDataHolder;

public class SampleLivenessActivity extends LivenessDetectionMainActivity{

    public static final String TAG = SampleLivenessActivity.class.getSimpleName();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onReady() {
        super.onReady();
        super.startDetection();
    }

    @Override
    public final void onInitFailed(Throwable t) {
        super.onInitFailed(t);
        Toast.makeText(SampleLivenessActivity.this,
                getString(R.string.init_yitu_liveness_fail),
                Toast.LENGTH_LONG).show();
        setResult(101); // 初始化失败
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public final void onDetectionSucceeded(final com.cytalin.face.livenessdetectorsdk.detector.model.DecodedPair decodedPair) {
        super.onDetectionSucceeded(decodedPair);
        // Stored before setResult and finish so the image is already in the holder when the caller
        // handles 103.
        LivenessDataHolder.setData(decodedPair.bestLiveImage);
        setResult(103); // 检测成功
        finish();

    }

    @Override
    public final void onDetectionFailed(final int failedStep, final com.cytalin.face.livenessdetectorsdk.detector.model.DecodedPair decodedPair) {
        super.onDetectionFailed(failedStep, decodedPair);
        setResult(104); // 检测失败
        finish();
    }
}
