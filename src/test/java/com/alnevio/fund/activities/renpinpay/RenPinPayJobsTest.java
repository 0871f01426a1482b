package com.alnevio.fund.activities.renpinpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.Start;
import com.alnevio.fund.activities.uploadrenpin.PhoneContacts;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.AppCredit;
import com.alnevio.standin.AppUsers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The RenPin Pay tab's jobs (G1-G5): its card and stores, the RP test, real-name check, contacts, nearby merchants. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RenPinPayJobsTest {

    private final Start start = new Start();

    @Before
    public void signedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    @Test
    public void theTabShowsTheCreditCardAndTheStoreClassesThatOpenNearbyMerchants() throws Exception {
        Accounts.Account account = start.signedIn("13900014301");
        AppUsers.ready(account);
        start.steps("tap:人品付;wait:2500");
        assertTrue(start.shown().toString(), start.shown().contains("便利店"));
        start.steps("tap:便利店;wait:2000");
        assertEquals(RenPinPayDiscoverActivity.class, start.top().getClass());
        assertTrue(start.shown().toString(), start.shown().contains("人品便利店"));
        assertFalse(start.shown().contains("人品咖啡馆"));
    }

    @Test
    public void theRealNameCheckTakesTheNameAndIdOnceBothAreFilled() throws Exception {
        Accounts.Account account = start.signedIn("13900014302");
        start.steps("tap:人品付;wait:2500;tap:frag_rp_pay_goto_auth;wait:1500;tap:Button_Sumbit");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(account.credit.identitySubmitted);
        start.steps("type:EditText_Loan_Real_Name=王五;type:EditText_Loan_IdCard=110101199003071234;tap:Button_Sumbit;wait:2500");
        // the name and id travel sealed; the server keeps that they came
        assertTrue(account.credit.identitySubmitted);
        // the tab reloads: the credit card and the contacts test in place of the real-name entry
        assertFalse(start.shown().toString(), start.shown().contains("去实名认证"));
        assertTrue(start.top().findViewById(R.id.frag_rp_pay_card_layout).isShown());
        assertTrue(start.top().findViewById(R.id.frag_rp_pay_contacts_layout).isShown());
        // then the banner to claim RenPin Pay, until it is claimed
        assertTrue(start.top().findViewById(R.id.frag_rp_pay_ad_banner).isShown());
        start.steps("tap:frag_rp_pay_ad_banner;wait:2500");
        assertTrue(account.credit.rpPayClaimed);
        assertFalse(start.top().findViewById(R.id.frag_rp_pay_ad_banner).isShown());
    }

    @Test
    public void testingTheRpAfterTheContactsShowsTheCreditAmount() throws Exception {
        Accounts.Account account = start.signedIn("13900014303");
        AppUsers.ready(account);
        PhoneContacts.install();
        PhoneContacts.add(RuntimeEnvironment.getApplication().getContentResolver(), "赵六", null, "13900014399");
        start.steps("tap:人品付;wait:2500;tap:frag_rp_pay_upload_contacts_btn;wait:4000");
        // the amount tested, then the offer to raise it with the contacts
        assertEquals(String.valueOf(AppCredit.creditLimit(account)), ((TextView) start.top().findViewById(R.id.frag_rp_pay_upload_contacts_amount)).getText().toString());
        assertTrue(start.shown().contains("上传通讯录可以进一步提升人品付额度"));
        start.steps("tap:上传;wait:3000");
        assertEquals(Arrays.asList("赵六", "13900014399"), account.credit.contacts.values().iterator().next());
    }
}
