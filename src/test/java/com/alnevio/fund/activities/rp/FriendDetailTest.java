package com.alnevio.fund.activities.rp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnevio.fund.Start;
import com.alnevio.standin.AppCredit;
import com.alnevio.standin.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

/** K2's branches in the RP friends screen (hosted as Android would): a contact who is a user shows the RP and credit
 * limit, one who is not yet a user has none computed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FriendDetailTest {

    @Test
    public void aUserFriendShowsTheRpAndAContactNotYetAUserIsToBeInvited() throws Exception {
        Start.newProcess();
        Start start = new Start();
        Accounts.Account me = start.signedIn("13900014191");
        Accounts.Account friend = start.standIn().accounts.create("13900014192", "abc12345");
        me.credit.contacts.put("1", Arrays.asList("李四", "13900014192"));
        me.credit.contacts.put("2", Arrays.asList("王五", "13900014199"));
        // the friend uploaded contacts too, which raised the RP above the base
        friend.credit.contacts.put("1", Arrays.asList("张三", "13900014193"));
        start.host(new RenpinFragment());

        start.tapItem("13900014199");
        assertEquals(FriendDetailActivity.class, start.top().getClass());
        start.steps("wait:2000");
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("王五", "计算中")));

        start.steps("back");
        start.tapItem("13900014192");
        start.steps("wait:2000");
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("139****4192",
                String.valueOf(AppCredit.rp(friend)), String.valueOf(AppCredit.creditLimit(friend)))));
    }
}
