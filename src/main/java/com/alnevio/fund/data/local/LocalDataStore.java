package com.alnevio.fund.data.local;

import android.content.Context;

import com.alnevio.fund.data.b.FileObjectStore;
import com.alnevio.fund.data.model.AuthFlags;
import com.alnevio.fund.data.model.credit.ImproveTaskInfo;
import com.alnevio.fund.data.model.friend.FriendList;
import com.alnevio.fund.data.model.friend.FriendRankItem;
import com.alnevio.fund.data.model.friend.WeiboFriendItem;
import com.alnevio.fund.data.model.me.PersonInfo;
import com.alnevio.fund.data.model.renpin.ContactsBundle;
import com.alnevio.fund.data.model.renpin.MicroblogBundle;
import com.alnevio.fund.data.model.renpin.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * 人品/好友页面的本地缓存, 与 UserDataCache 同一个文件存储, 退出登录时由 UserDataCache.clearAll 一并清除
 */
public final class LocalDataStore {

    private FileObjectStore store;

    public LocalDataStore(Context context) {
        store = new FileObjectStore(context);
    }

    /**
     * 人品完善任务的状态, 与 UserDataCache.setImprove/getImprove 是同一份缓存
     */
    public final void saveUserInfo(ImproveTaskInfo userInfo) {
        store.saveObject("Improve", userInfo);
    }

    public final ImproveTaskInfo loadUserInfo() {
        return (ImproveTaskInfo) store.loadObject("Improve");
    }

    public final AuthFlags getAuthFlags() {
        return (AuthFlags) store.loadObject("auth_flags");
    }

    public final PersonInfo getPersonInfo() {
        return (PersonInfo) store.loadObject("person_info");
    }

    public final void savePersonInfo(PersonInfo personInfo) {
        store.saveObject("person_info", personInfo);
    }

    public final UserProfile loadProfile() {
        return (UserProfile) store.loadObject("me_info");
    }

    public final FriendList loadFriendList() {
        return (FriendList) store.loadObject("discover_info");
    }

    public final ContactsBundle loadContactsBundle() {
        return (ContactsBundle) store.loadObject("contact_data");
    }

    public final MicroblogBundle loadMicroblogBundle() {
        return (MicroblogBundle) store.loadObject("weibo_data");
    }

    /**
     * 一度人脉 (按字母排序的通讯录好友); 没有缓存时为空列表
     */
    @SuppressWarnings("unchecked")
    public final List<FriendRankItem> getContactsForFirstOrder() {
        List<FriendRankItem> list = (List<FriendRankItem>) store.loadObject("contact_az");
        return list != null ? list : new ArrayList<FriendRankItem>();
    }

    /**
     * 二度人脉 (按人品值降序); 没有缓存时为空列表
     */
    @SuppressWarnings("unchecked")
    public final List<FriendRankItem> getContactsForSecondOrder() {
        List<FriendRankItem> list = (List<FriendRankItem>) store.loadObject("contact_rp_descent");
        return list != null ? list : new ArrayList<FriendRankItem>();
    }

    @SuppressWarnings("unchecked")
    public final List<WeiboFriendItem> getCachedWeiboFriends() {
        List<WeiboFriendItem> list = (List<WeiboFriendItem>) store.loadObject("weibo_list");
        return list != null ? list : new ArrayList<WeiboFriendItem>();
    }
}
