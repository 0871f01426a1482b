package com.alnevio.fund.activities.rp;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alnevio.fund.Start;
import com.alnevio.fund.activities.invest.InvestRpbActivity;
import com.alnevio.standin.AppCredit;
import com.alnevio.standin.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

/** I2: the RP level and the way to the next one, from the app's RP-treasure screen (legacy, opened by its intent). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LevelDialogTest {

    @Test
    public void aUserSeesTheirRpScoreLevelAndTheNextLevel() throws Exception {
        Start.newProcess();
        Start start = new Start();
        Accounts.Account me = start.signedIn("13900014141");
        start.show(new Intent(start.top(), InvestRpbActivity.class));
        start.steps("wait:1000;tap:LinearLayout_Renpin_NameLevel");
        // a new user has the base score: the first level, 50 points below the second
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList(
                String.valueOf(AppCredit.rp(me)), "LV1", "300RP", "LV2", "350RP")));
    }
}
