package com.alnevio.scancard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanCardLauncherTest {

    @Test
    public void aScannedCardNumberComesBackThroughTheLauncher() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> numbers = new ArrayList<>();
        ScanCardLauncher launcher = new ScanCardLauncher(host);
        launcher.setResultListener(numbers::add);

        launcher.startScan();
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ScanCardActivity.class.getName(), intent.getComponent().getClassName());
        ScanCardActivity scan = Robolectric.buildActivity(ScanCardActivity.class, intent).setup().get();
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        ShadowCamera shadowCamera = Shadows.shadowOf(camera);
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];

        shadowCamera.invokePreviewCallback(frame);
        assertTrue(numbers.isEmpty());
        assertFalse(scan.isFinishing());

        CardRecognizer.handCard("6222020200112233445");
        shadowCamera.invokePreviewCallback(frame);
        assertEquals(1, numbers.size());
        assertEquals("6222020200112233445", numbers.get(0));
        assertTrue(scan.isFinishing());
    }
}
