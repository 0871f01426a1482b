package com.alnevio.fund.jsbridge.handlers;

import static com.alnevio.fund.activities.h5.CommH5ActivityTest.answer;
import static com.alnevio.fund.activities.h5.CommH5ActivityTest.comjs;
import static com.alnevio.fund.activities.h5.CommH5ActivityTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import com.alnevio.fund.R;
import com.alnevio.fund.Start;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.scancard.CardRecognizer;
import com.alnevio.scancard.ScanCardActivity;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.StandIn;
import com.alnevio.yitulivenessdetect.model.LivenessDataHolder;
import com.alnevio.yitulivenessdetect.ui.LivenessDetectionMainActivity;
import com.alnevio.yitulivenessdetect.ui.SampleLivenessActivity;
import com.alnevio.yitulivenessdetect.ui.YituLivenessDetectResultActivity;
import com.cytalin.camerasdk.camera.CameraProxy;
import com.cytalin.face.livenessdetectorsdk.context.VerificationContext;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionManager;
import com.cytalin.face.livenessdetectorsdk.verification.IdentityVerificationClient;
import com.cytalin.face.livenessdetectorsdk.verification.PackageVerificationResult;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

/** The face check a web page asks for (comjs "yituLivenessDetect"), on the face engine's stand-in, and its card scan. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LivenessDetectHandlerTest {

    @Before
    public void loggedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    @After
    public void noFace() {
        NativeSessionManager.handFace(false);
    }

    @Test
    public void aPageRunsTheFaceCheckAndTheServerIdentifiesTheCapture() throws Exception {
        Start start = new Start();
        Accounts.Account account = start.signedIn("13900015021");
        CommH5Activity page = helpPage(start);

        comjs(page).exec("yituLivenessDetect", "face", "{}");
        NativeSessionManager.handFace(true);
        ShadowActivity.IntentForResult detection = started(page, SampleLivenessActivity.class);
        SampleLivenessActivity check = Robolectric.buildActivity(SampleLivenessActivity.class, detection.intent).setup().get();
        assertTrue(feedUntil(check, check::isFinishing));
        assertEquals(103, shadowOf(check).getResultCode());

        shadowOf(page).receiveResult(detection.intent, 103, null);
        ShadowActivity.IntentForResult shown = started(page, YituLivenessDetectResultActivity.class);
        YituLivenessDetectResultActivity result = Robolectric.buildActivity(YituLivenessDetectResultActivity.class, shown.intent).setup().get();
        assertEquals(page.getString(R.string.yitu_liveness_success), text(result, R.id.yitu_result_text));
        result.findViewById(R.id.yitu_result_submit).performClick();
        assertTrue(StandIn.awaitMain(result::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        assertTrue(account.face.size() > 0);
        // the face service compares the package the engine packed with the face it kept for the user
        IdentityVerificationClient client = new IdentityVerificationClient(new VerificationContext(account.userId, new VerificationContext.AccessInfo("fund")));
        client.faceVerificationUrl = start.standIn().rebase(client.faceVerificationUrl);
        PackageVerificationResult same = client.packageVerification(android.util.Base64.encodeToString(LivenessDataHolder.getData(), android.util.Base64.NO_WRAP));
        assertEquals(0, same.returnCode);
        assertEquals(0, same.verifyResult);
        assertEquals(account.face.size(), same.queryImageContents.size());
        PackageVerificationResult empty = client.packageVerification("");
        assertEquals(2, empty.returnCode);
        assertEquals("图片包中没有人脸图片", empty.message);

        shadowOf(page).receiveResult(shown.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, answer(page, "face").getInt("code"));
    }

    @Test
    public void noFaceFoundTheUserLeavesAndThePageHearsItWasCancelled() throws Exception {
        Start start = new Start();
        Accounts.Account account = start.signedIn("13900015022");
        CommH5Activity page = helpPage(start);

        comjs(page).exec("yituLivenessDetect", "nf", "{}");
        ShadowActivity.IntentForResult detection = started(page, SampleLivenessActivity.class);
        SampleLivenessActivity check = Robolectric.buildActivity(SampleLivenessActivity.class, detection.intent).setup().get();
        long until = System.currentTimeMillis() + 1000;
        feedUntil(check, () -> System.currentTimeMillis() > until);
        assertFalse(check.isFinishing());
        check.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(check).getResultCode());

        shadowOf(page).receiveResult(detection.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-2, answer(page, "nf").getInt("code"));
        assertNull(account.face);
    }

    @Test
    public void aFailedCheckShowsTheFailurePageWhoseRetryStartsItAgain() throws Exception {
        Start start = new Start();
        start.signedIn("13900015023");
        CommH5Activity page = helpPage(start);
        comjs(page).exec("yituLivenessDetect", "ff", "{}");
        ShadowActivity.IntentForResult detection = started(page, SampleLivenessActivity.class);

        // the detection page gave up (104): the result page says so and offers no upload
        shadowOf(page).receiveResult(detection.intent, 104, null);
        ShadowActivity.IntentForResult shown = started(page, YituLivenessDetectResultActivity.class);
        YituLivenessDetectResultActivity result = Robolectric.buildActivity(YituLivenessDetectResultActivity.class, shown.intent).setup().get();
        assertEquals(page.getString(R.string.yitu_liveness_fail), text(result, R.id.yitu_result_text));
        assertFalse(result.findViewById(R.id.yitu_result_submit).isShown());
        result.findViewById(R.id.yitu_result_retry).performClick();
        assertEquals(11, shadowOf(result).getResultCode());

        shadowOf(page).receiveResult(shown.intent, 11, null);
        started(page, SampleLivenessActivity.class);
        assertFalse(String.valueOf(shadowOf(page.webView).getLastEvaluatedJavascript()).contains("\"ff\""));
    }

    @Test
    public void aPageScansABankCardAndHearsItsNumberAsASuccess() throws Exception {
        Start start = new Start();
        start.signedIn("13900015024");
        CommH5Activity page = helpPage(start);
        comjs(page).exec("scanBankCard", "sc", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        ScanCardActivity scan = Robolectric.buildActivity(ScanCardActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        CardRecognizer.handCard("6222020200112233445");
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);

        JSONObject answer = answer(page, "sc");
        assertEquals(0, answer.getInt("code"));
        assertTrue(answer.toString(), answer.toString().contains("6222020200112233445"));
    }

    private static CommH5Activity helpPage(Start start) throws Exception {
        start.steps("tap:我的;wait:2000;tap:frag_me_row_help;wait:1000");
        CommH5Activity page = (CommH5Activity) start.top();
        loaded(page, "帮助中心");
        return page;
    }

    private static ShadowActivity.IntentForResult started(Activity page, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The system makes the preview surface; the front camera then delivers frames until the condition holds. */
    private static boolean feedUntil(SampleLivenessActivity check, java.util.function.BooleanSupplier condition) throws Exception {
        SurfaceView preview = (SurfaceView) check.findViewById(R.id.cytalin_preview_surface);
        check.surfaceCreated(preview.getHolder());
        Field proxyField = LivenessDetectionMainActivity.class.getDeclaredField("camera");
        proxyField.setAccessible(true);
        Field cameraField = CameraProxy.class.getDeclaredField("camera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(proxyField.get(check));
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            if (shadowOf(camera).isPreviewing()) {
                shadowOf(camera).invokePreviewCallback(frame);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}
