package com.alnevio.fund.activities.uploadrenpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Intent;

import com.alnevio.fund.Start;
import com.alnevio.standin.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** J2: a user who imported contacts before adds the new ones (the screen PersonInfoActivity opens). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateContactsTest {

    @Test
    public void aUserUpdatesTheContactsAndTheNewOnesAreAdded() throws Exception {
        Start.newProcess();
        Start start = new Start();
        Accounts.Account me = start.signedIn("13900014131");
        PhoneContacts.install();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        PhoneContacts.add(resolver, "李四", null, "13900014132");
        PhoneContacts.add(resolver, "王五", null, "13900014133");
        start.show(new Intent(start.top(), UpdateContactsActivity.class).putExtra("is_up", 0).putExtra("contact_count", 0));
        assertTrue(start.shown().containsAll(java.util.Arrays.asList("你未导入通讯录", "马上导入")));
        start.steps("tap:RelativeLayout_Contacts_Change;wait:3000");
        assertEquals(2, me.credit.contacts.size());

        PhoneContacts.add(resolver, "赵六", null, "13900014134");
        start.show(new Intent(start.top(), UpdateContactsActivity.class).putExtra("is_up", 1).putExtra("contact_count", 2));
        assertTrue(start.shown().containsAll(java.util.Arrays.asList("你已导入通讯录：2", "更新通讯录")));
        start.steps("tap:RelativeLayout_Contacts_Change;wait:3000");
        assertEquals(3, me.credit.contacts.size());
        assertEquals("赵六", me.credit.contacts.get("3").get(0));
    }
}
