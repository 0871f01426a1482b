package com.alnevio.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnevio.fund.activities.MainFragmentActivity;
import com.alnevio.fund.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Test
    public void aNewUserRegistersWithTheSmsCodeLogsInAndOpensEachTab() throws Exception {
        Start start = new Start();
        start.launch();
        assertEquals(SplashActivity.class, start.current.getClass());
        assertTrue(start.texts().contains("跳过"));

        start.walk("wait:4000;type:EditText_Mobile_Step_One=13900000002;tap:Button_Submit_Step_One;wait:1000;tap:确认;wait:1000"
                + ";type:EditTextWith_ValidCode_Step_Two={sms:13900000002};type:EditText_Pwd_Step_Two=abc12345"
                + ";tap:Button_Submit_Step_Two;wait:3000;tap:以后再说;wait:3000");

        assertEquals(MainFragmentActivity.class, start.current.getClass());
        assertTrue(start.texts().containsAll(Arrays.asList("投资", "借款", "人品付", "生活", "我的")));
        assertTrue(start.server.accounts.all().stream().anyMatch(a -> "13900000002".equals(a.mobile) && "abc12345".equals(a.password)));
        start.walk("tap:借款");
        assertTrue(start.texts().contains("人品借款"));
        start.walk("tap:人品付");
        assertTrue(start.texts().contains("更多"));
        start.walk("tap:生活");
        assertTrue(start.texts().contains("人品生活"));
        start.walk("tap:我的");
        assertTrue(start.texts().contains("139****0002"));
    }
}
