package com.alnevio.fund.api.usecase.contanct;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.contacts.ContactsInfo;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传通讯录：读取手机联系人，以 U000101 提交（联系人列表保存在 contactList，供之后上传头像）
 */
public class UploadContactNewUseCase extends RPCmdUseCase<Void> {

    private List<ContactsInfo> contactList;

    public UploadContactNewUseCase(Context context) {
        super(null);
        contactList = readContacts(context.getContentResolver());

        String userId = "";
        String token = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }
        JSONObject data = new JSONObject();
        try {
            JSONArray contacts = new JSONArray();
            for (ContactsInfo info : contactList) {
                JSONObject contact = new JSONObject();
                contact.put("localid", info.getLocalId());
                contact.put("name", info.getName());
                contact.put("phones", new JSONArray(info.getPhones()));
                contacts.put(contact);
            }
            data.put("platForm", "android");
            data.put("contacts", contacts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<NameValuePair> bodyList = new ArrayList<NameValuePair>();
        bodyList.add(new BasicNameValuePair("data", CmdJsonBuilder.buildRequest(userId, token, "U000101", "1.0.0", data)));
        setBaseUrl(ApiUrls.rpXv3Url);
        setMethodPost(true);
        setBodyList(bodyList);
        setResponseTransformer(new CmdResponseTransformer<Void>());
    }

    public List<ContactsInfo> getContactList() {
        return contactList;
    }

    /**
     * 没有读取权限或读取失败时返回已读到的部分
     */
    private static List<ContactsInfo> readContacts(ContentResolver resolver) {
        Map<String, ContactsInfo> contacts = new LinkedHashMap<String, ContactsInfo>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[] {
                    ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.PHOTO_ID }, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String photoUrl = cursor.getLong(2) > 0 ? ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI, id).toString() : "";
                contacts.put(String.valueOf(id), new ContactsInfo(String.valueOf(id), cursor.getString(1), photoUrl));
            }
            if (cursor != null) {
                cursor.close();
            }
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] {
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                ContactsInfo info = contacts.get(String.valueOf(cursor.getLong(0)));
                if (info != null && cursor.getString(1) != null) {
                    info.getPhones().add(cursor.getString(1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new ArrayList<ContactsInfo>(contacts.values());
    }
}
