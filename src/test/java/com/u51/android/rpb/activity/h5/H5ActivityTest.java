package com.u51.android.rpb.activity.h5;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5ActivityTest {

    @Test
    public void theWalletsWebLinkOpensATitledScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("rpb://app.example/h5?url=https%3A%2F%2Fh5.example%2Fhelp&title=%E5%B8%AE%E5%8A%A9"));
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(H5Activity.class.getName(), screen.activityInfo.name);

        H5Activity activity = Robolectric.buildActivity(H5Activity.class, link).setup().get();

        assertEquals("帮助", activity.titleToolbar.getTitle());
    }
}
