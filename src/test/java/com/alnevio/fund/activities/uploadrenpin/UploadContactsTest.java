package com.alnevio.fund.activities.uploadrenpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;

import com.alnevio.fund.Start;
import com.alnevio.fund.activities.MainFragmentActivity;
import com.alnevio.standin.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

/** J1: the phone's contacts go up to the server on the first import after register. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UploadContactsTest {

    @Test
    public void aNewUserUploadsThePhonesContactsOnFirstImportAndGoesToTheMainScreen() throws Exception {
        Start.newProcess();
        Start start = new Start();
        start.started();
        // the phone's contacts, once the app runs (the Application is made on first use)
        PhoneContacts.install();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        PhoneContacts.add(resolver, "李四", new byte[] {1, 2, 3}, "139 0001 4122", "0571-88880000");
        PhoneContacts.add(resolver, "王五", null, "13900014123");
        start.steps("wait:4000;type:EditText_Mobile_Step_One=13900014121;tap:Button_Submit_Step_One;wait:1000;tap:确认;wait:1000"
                + ";type:EditTextWith_ValidCode_Step_Two={sms:13900014121};type:EditText_Pwd_Step_Two=abc12345"
                + ";tap:Button_Submit_Step_Two;wait:3000");
        assertEquals(UploadContactsActivity.class, start.top().getClass());

        start.steps("tap:Button_Upload_Contacts;wait:3000");
        assertEquals(MainFragmentActivity.class, start.top().getClass());
        Accounts.Account me = start.standIn().accounts.all().stream().filter(a -> "13900014121".equals(a.mobile)).findFirst().get();
        assertEquals(Arrays.asList("李四", "13900014122", "057188880000"), me.credit.contacts.get("1"));
        assertEquals(Arrays.asList("王五", "13900014123"), me.credit.contacts.get("2"));
        // only the contact with a photo sends one
        start.runServices();
        assertEquals(java.util.Collections.singleton("1"), me.credit.avatars);
    }

    @Test
    public void onFirstImportBackStaysAndLaterSkipsToTheMainScreenSendingNothing() throws Exception {
        Start.newProcess();
        Start start = new Start();
        Accounts.Account me = start.signedIn("13900014126");
        start.show(new android.content.Intent(start.top(), UploadContactsActivity.class));
        // not a first import: no "later" link
        assertFalse(start.top().findViewById(com.alnevio.fund.R.id.TextView_Upload_Later).isShown());

        start.show(new android.content.Intent(start.top(), UploadContactsActivity.class).putExtra("first_import", 1));
        start.steps("back");
        assertEquals(UploadContactsActivity.class, start.top().getClass());
        start.steps("tap:TextView_Upload_Later;wait:1000");
        assertEquals(MainFragmentActivity.class, start.top().getClass());
        assertTrue(me.credit.contacts.isEmpty());
    }
}
