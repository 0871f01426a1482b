package com.cytalin.face.livenessdetectionviewsdk.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.cytalin.camerasdk.camera.CameraProxy;
import com.cytalin.face.livenessdetectionviewsdk.callback.InputDialog;
import com.cytalin.face.livenessdetectorsdk.config.DetectionConfig;
import com.cytalin.face.livenessdetectorsdk.detector.model.DecodedPair;
import com.cytalin.face.livenessdetectorsdk.detector.model.LivenessConfig;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionManager;
import com.cytalin.face.livenessdetectorsdk.prestart.model.PrestartFrame;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivenessControllerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Events events = new Events();
    private LivenessController controller;
    private CameraProxy camera;
    private byte[] frame;

    @Before
    public void openCamera() throws Exception {
        camera = new CameraProxy(activity, Camera.CameraInfo.CAMERA_FACING_FRONT);
        Camera.Size size = camera.getParameters().getPreviewSize();
        frame = new byte[size.width * size.height * 3 / 2];
    }

    @After
    public void tearDown() {
        NativeSessionManager.handFace(false);
        camera.release();
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Starts a controller as the detection screen does: frames come once it is ready. */
    private void start(LivenessConfig config) throws Exception {
        controller = new LivenessController(new DetectionConfig(), events, null, config, activity, new Handler(Looper.getMainLooper()));
        for (int i = 0; i < 500 && !events.ready; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(events.ready);
        camera.startPreview(new SurfaceView(activity).getHolder(), controller);
        controller.advanceState();
    }

    /** The camera delivers frames until the condition holds (ten seconds at most). */
    private boolean feedUntil(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            camera.onPreviewFrame(frame, null);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void aFaceThatDoesEachActionPassesWithItsCapturesPacked() throws Exception {
        NativeSessionManager.handFace(true);
        start(new LivenessConfig());

        assertTrue(feedUntil(() -> events.result != null));
        assertTrue(events.prestartPassed);
        assertEquals(-1, events.failCode);
        JSONObject pack = new JSONObject(new String(events.result.bestLiveImage, StandardCharsets.UTF_8));
        assertEquals(3, pack.getJSONArray("jpeg_list").length());
        assertEquals("custemer_content", pack.getString("session_id"));
        JSONObject cover = new JSONObject(new String(events.result.coverImage, StandardCharsets.UTF_8));
        assertEquals(1, cover.getJSONArray("jpeg_list").length());
    }

    @Test
    public void noFaceFoundFailsTheRunWhenTheActionTimesOut() throws Exception {
        NativeSessionManager.handFace(true);
        LivenessConfig config = new LivenessConfig();
        config.timeoutMs = 300;
        start(config);
        assertTrue(feedUntil(() -> controller.getState() == 2));
        NativeSessionManager.handFace(false);

        assertTrue(feedUntil(() -> events.failCode != -1));
        assertEquals(3, events.failCode);
        assertNull(events.result);
    }

    @Test
    public void thePrestartCheckWaitsForAFaceInPlace() throws Exception {
        start(new LivenessConfig());
        assertEquals(1, controller.getState());

        long until = System.currentTimeMillis() + 600;
        feedUntil(() -> System.currentTimeMillis() > until);
        assertFalse(events.prestartPassed);
        assertEquals(1, controller.getState());

        NativeSessionManager.handFace(true);
        assertTrue(feedUntil(() -> events.prestartPassed));
        assertEquals(2, controller.getState());
    }

    @Test
    public void leavingBeforeTheDetectorsAreReadyEndsTheInitQuietly() throws Exception {
        java.util.List<Throwable> uncaught = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            controller = new LivenessController(new DetectionConfig(), events, null, new LivenessConfig(), activity, new Handler(Looper.getMainLooper()));
            controller.destroy();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if ("InitControllerThread".equals(thread.getName())) {
                    thread.join(5000);
                }
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(java.util.Collections.emptyList(), uncaught);
    }

    static class Events implements InputDialog {
        volatile boolean ready;
        boolean prestartPassed;
        DecodedPair result;
        int failCode = -1;

        @Override
        public void onInitializeFail(Throwable exception) {
            throw new AssertionError(exception);
        }

        @Override
        public void onInitializeSucc() {
            ready = true;
        }

        @Override
        public void onFrameDetected(PrestartFrame frame, int index) {
        }

        @Override
        public void onPrestartSuccess(DecodedPair result) {
            prestartPassed = true;
        }

        @Override
        public void onPrestartFail() {
        }

        @Override
        public void onPreviewRect(int left, int top, int right, int bottom) {
        }

        @Override
        public void onStatusChanged(int status, DecodedPair pair) {
            failCode = status;
        }

        @Override
        public void onResult(DecodedPair pair) {
            result = pair;
        }

        @Override
        public void onFaceRect(int x, int y, int cx, int cy) {
        }
    }
}
