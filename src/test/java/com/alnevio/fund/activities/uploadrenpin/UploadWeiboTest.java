package com.alnevio.fund.activities.uploadrenpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alnevio.fund.Start;
import com.alnevio.fund.activities.MainFragmentActivity;
import com.alnevio.standin.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J3: a user links a Weibo account on the first-import screen (nothing opens it: started by its intent). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UploadWeiboTest {

    @Test
    public void aUserLinksWeiboOnFirstImportAndGoesToTheMainScreen() throws Exception {
        Start.newProcess();
        Start start = new Start();
        Accounts.Account me = start.signedIn("13900014151");
        start.show(new Intent(start.top(), UploadWeiboActivity.class).putExtra("first_import", 1));
        // on the first import, back does not leave the screen
        start.steps("back");
        assertEquals(UploadWeiboActivity.class, start.top().getClass());

        start.steps("tap:Button_Upload_Weibo;wait:3000");
        assertEquals("微博绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(me.links.containsKey("weiboUid"));
        assertEquals(MainFragmentActivity.class, start.top().getClass());
    }
}
