package com.alnevio.common;

import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RsaCipherTest {

    @Test
    public void aFailedSealSendsNothingInPlainText() {
        assertNull(RsaCipher.encrypt("not-a-key", "123456"));
    }
}
