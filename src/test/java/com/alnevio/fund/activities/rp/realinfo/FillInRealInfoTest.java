package com.alnevio.fund.activities.rp.realinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alnevio.fund.Start;
import com.alnevio.standin.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** I1: the real info form, from the life tab's improve-RP list, through its pickers, to the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FillInRealInfoTest {

    @Test
    public void aUserFillsInRealInfoThroughThePickersAndSubmitsIt() throws Exception {
        Start.newProcess();
        Start start = new Start();
        Accounts.Account me = start.signedIn("13900014111");
        start.steps("tap:生活;wait:2000;tap:fragment_renpin_lief_head_btn;wait:3000");
        start.tapItem("真实信息");
        assertEquals(FillInRealInfoActivity.class, start.top().getClass());

        // the harmless mistake: no name yet
        start.steps("tap:Button_RealInfo_Submit");
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        start.steps("type:EditText_RealInfo_Name=张三;tap:CheckBox_RealInfo_Female;tap:RelativeLayout_RealInfo_BirthDate");
        pick(start, "1983");
        start.steps("tap:RelativeLayout_RealInfo_Hangye");
        pick(start, "金融");
        start.steps("type:TextView_RealInfo_Company=某银行;type:TextView_RealInfo_Zhiwei=柜员;tap:RelativeLayout_RealInfo_Xueli");
        pick(start, "大学本科");
        start.steps("tap:RelativeLayout_RealInfo_Yuanxiao;type:EditText_School=清华");
        pick(start, "清华大学");
        assertTrue(start.shown().containsAll(java.util.Arrays.asList("张三", "1983", "金融", "大学本科", "清华大学")));

        start.steps("tap:Button_RealInfo_Submit;tap:提交;wait:3000");
        assertEquals("张三", me.credit.profile.get("realName"));
        assertEquals("0", me.credit.profile.get("gender"));
        assertEquals("1983", me.credit.profile.get("birthYear"));
        assertEquals("金融", me.credit.profile.get("profession"));
        assertEquals("某银行", me.credit.profile.get("company"));
        assertEquals("大学本科", me.credit.profile.get("education"));
        assertEquals("清华大学", me.credit.profile.get("school"));
        assertEquals("数据提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStudentNeedsNoCompanyTheSchoolIsTypedAndModifySendsNothing() throws Exception {
        Start.newProcess();
        Start start = new Start();
        Accounts.Account me = start.signedIn("13900014112");
        start.show(new android.content.Intent(start.top(), FillInRealInfoActivity.class));
        start.steps("type:EditText_RealInfo_Name=李雷;tap:Button_RealInfo_Submit");
        assertEquals("请选择出生年份", ShadowToast.getTextOfLatestToast());

        start.steps("tap:RelativeLayout_RealInfo_BirthDate");
        pick(start, "1982");
        start.steps("tap:RelativeLayout_RealInfo_Hangye");
        pick(start, "学生");
        assertFalse(start.top().findViewById(com.alnevio.fund.R.id.TextView_RealInfo_Company).isEnabled());
        start.steps("tap:RelativeLayout_RealInfo_Xueli");
        pick(start, "高中/中专");
        // below college the school list is not searched: the typed name is taken
        start.steps("tap:RelativeLayout_RealInfo_Yuanxiao;type:EditText_School=第一中学");
        Activity school = start.top();
        assertEquals(1, start.shown().stream().filter("第一中学"::equals).count());
        start.steps("tap:确定");
        start.result(school);

        start.steps("tap:Button_RealInfo_Submit;tap:修改;wait:1000");
        assertTrue(me.credit.profile.isEmpty());
        assertEquals(FillInRealInfoActivity.class, start.top().getClass());
        start.steps("tap:Button_RealInfo_Submit;tap:提交;wait:3000");
        assertEquals("学生", me.credit.profile.get("profession"));
        assertEquals("第一中学", me.credit.profile.get("school"));
        assertFalse(me.credit.profile.containsKey("company"));
    }

    private static void pick(Start start, String row) throws Exception {
        Activity picker = start.top();
        start.tapItem(row);
        start.result(picker);
    }
}
