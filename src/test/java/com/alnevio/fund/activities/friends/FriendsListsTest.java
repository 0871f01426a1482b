package com.alnevio.fund.activities.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alnevio.fund.R;
import com.alnevio.fund.Start;
import com.alnevio.fund.activities.rp.RenpinFragment;
import com.alnevio.standin.Accounts;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

/**
 * K1 and K2: the friends among the uploaded contacts, in the legacy friends screens (no screen of the
 * program hosts them: each fragment is hosted as Android would), and a friend's detail from a row.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FriendsListsTest {

    @Test
    public void aUserSeesTheRegisteredFriendsAmongTheContactsAndOpensOne() throws Exception {
        Start.newProcess();
        Start start = new Start();
        Accounts.Account me = start.signedIn("13900014171");
        Accounts.Account friend = start.standIn().accounts.create("13900014172", "abc12345");
        // the contacts this user uploaded earlier: one is a user, one is not
        me.credit.contacts.put("1", Arrays.asList("李四", "13900014172"));
        me.credit.contacts.put("2", Arrays.asList("王五", "13900014179"));
        // both linked a Weibo account earlier
        me.links.put("weiboUid", "5000014171");
        friend.links.put("weiboUid", "5000014172");

        start.host(new RenpinFragment());
        assertTrue(start.shown().contains("通讯录好友2人，其中1人已注册"));

        // the discover list: the friends who joined
        start.host(new com.alnevio.fund.activities.discover.DiscoverFragment());
        assertTrue(start.shown().toString(), start.shown().contains("13900014172"));

        start.host(new FriendsMainFragment());
        // a pull on the contact list reloads it from the server
        ((PullToRefreshListView) start.top().findViewById(R.id.list)).setRefreshing(true);
        start.steps("wait:2000");
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("13900014172", "13900014179")));

        start.steps("tap:微博好友;wait:2000");
        assertTrue(start.shown().toString(), start.shown().contains("5000014172"));
        assertFalse(start.shown().contains("13900014179"));

        start.steps("tap:通讯录好友");
        start.tapItem("13900014172");
        assertEquals(FriendsInfoActivity.class, start.top().getClass());
        start.steps("wait:2000");
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("李四", "人品值" + com.alnevio.standin.AppCredit.rp(friend))));
    }
}
