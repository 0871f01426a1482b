package com.alnevio.fund.activities.uploadrenpin;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.contacts.ContactsApi;
import com.alnevio.fund.contacts.ContactsInfo;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpResultData;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Uploads each listed contact's photo one at a time, tagged with its local id.
 */
public class UploadContactAvatarService extends IntentService
{
    public UploadContactAvatarService()
    {
        super("UploadAvatar");
    }

    @Override
    protected void onHandleIntent(Intent paramIntent)
    {
        String str1 = paramIntent.getStringExtra("user_id");
        String str2 = paramIntent.getStringExtra("token");
        List localList = paramIntent.getParcelableArrayListExtra("contact_list");
        // A missing or empty contact_list does nothing.
        if ((localList != null) && (!localList.isEmpty()))
        {
            // The session mobile number is sent as the deviceId field.
            String str3 = UserSession.getInstance().getMobile();
            for (Iterator localIterator = localList.iterator(); localIterator.hasNext(); )
            {
                ContactsInfo localContactsInfo = (ContactsInfo)localIterator.next();
                ContentResolver localContentResolver = getContentResolver();
                Uri localUri = Uri.parse(localContactsInfo.getPhotoUrl());
                // The photo stream may be null for a contact without a photo; it is still passed
                // to the upload call.
                InputStream localInputStream = ContactsContract.Contacts.openContactPhotoInputStream(localContentResolver, localUri);
                try
                {
                    Map<String, String> localHashMap = new HashMap<>();
                    localHashMap.put("localid", localContactsInfo.getLocalId());
                    localHashMap.put("platForm", "android");
                    localHashMap.put("deviceId", str3);
                    String str4 = CmdJsonBuilder.buildRequest(str1, str2, "U000009", "1.0.0", localHashMap);
                    HttpResultData localHttpResultData = ContactsApi.uploadAvatar(localInputStream, str4);
                    if ((localHttpResultData != null) && (localHttpResultData.getResultCode() == 1))
                        CmdResponse.parseCommResp(localHttpResultData.getResponse());
                }
                catch (Exception localException)
                {
                    localException.printStackTrace();
                }
                finally
                {
                    // The stream is closed whether or not the upload succeeded.
                    if (localInputStream != null)
                    {
                        try
                        {
                            localInputStream.close();
                        }
                        catch (IOException localIOException)
                        {
                            localIOException.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
