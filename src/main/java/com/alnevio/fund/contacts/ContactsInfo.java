package com.alnevio.fund.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录联系人：本地 id、姓名、号码和头像地址（content:// 地址，无头像时为空）
 */
public class ContactsInfo implements Parcelable {

    private String localId;
    private String name;
    private List<String> phones = new ArrayList<String>();
    private String photoUrl;

    public ContactsInfo(String localId, String name, String photoUrl) {
        this.localId = localId;
        this.name = name;
        this.photoUrl = photoUrl;
    }

    public String getLocalId() {
        return localId;
    }

    public String getName() {
        return name;
    }

    public List<String> getPhones() {
        return phones;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localId);
        dest.writeString(name);
        dest.writeStringList(phones);
        dest.writeString(photoUrl);
    }

    public static final Creator<ContactsInfo> CREATOR = new Creator<ContactsInfo>() {
        @Override
        public ContactsInfo createFromParcel(Parcel source) {
            ContactsInfo info = new ContactsInfo(source.readString(), source.readString(), null);
            source.readStringList(info.phones);
            info.photoUrl = source.readString();
            return info;
        }

        @Override
        public ContactsInfo[] newArray(int size) {
            return new ContactsInfo[size];
        }
    };
}
