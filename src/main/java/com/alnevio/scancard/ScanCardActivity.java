package com.alnevio.scancard;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import de.greenrobot.event.EventBus;

/**
 * Scans a bank card with the back camera. The number read goes back to ScanCardLauncher as a type 1
 * ScanEvent, and the page closes; leaving the page sends nothing.
 */
public class ScanCardActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceView preview;
    private Camera camera;
    private boolean surfaceReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ScanCardResources.LayoutResources.resId);
        setTitle(ScanCardResources.StringResources.resId);
        preview = (SurfaceView) findViewById(ScanCardResources.IdResources.resId);
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        camera.setPreviewCallback(this);
        if (surfaceReady) {
            surfaceCreated(preview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String cardNumber = CardRecognizer.recognize(data, size.width, size.height);
        if (cardNumber != null) {
            ScanCardLauncher.ScanEvent event = new ScanCardLauncher.ScanEvent();
            event.setType(1);
            event.setResult(cardNumber);
            EventBus.getDefault().post(event);
            finish();
        }
    }
}
