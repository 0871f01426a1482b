package com.alnevio.fund.activities.friends.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alnevio.fund.Start;
import com.alnevio.fund.activities.friends.FriendsInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

/** K3: the friends' ranking (legacy: nothing opens it, started by its intent); its daily list is the screen's own sample. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RankActivityTest {

    @Test
    public void aUserSeesTheDailyAndWeeklyRankingAndOpensAFriend() throws Exception {
        Start.newProcess();
        Start start = new Start();
        start.signedIn("13900014181");
        start.show(new Intent(start.top(), RankActivity.class));
        assertTrue(start.shown().containsAll(Arrays.asList("日增长", "周增长", "李老师 · 做饭能手", "1002")));

        start.tapItem("王老师");
        assertEquals(FriendsInfoActivity.class, start.top().getClass());
    }
}
