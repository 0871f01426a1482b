/*
 * Stand-in for the dtr zxing QR scanner screen (no jar served). There is no camera here: it
 * answers as the scanner does when it finds no code (RESULT_CANCELED), unless the start or a test
 * has handed it a decoded text with setNextResult, which it returns once in the "result" extra.
 */
package com.dtr.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    private static String nextResult;

    public static void setNextResult(String text) {
        nextResult = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = nextResult;
        nextResult = null;
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("result", text);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
