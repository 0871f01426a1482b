/*
 * Logs the user out in three phases. onPreExecute fires the listener's start hook, and
 * doInBackground deletes locally stored account data, preferences, push service and caches.
 * onPostExecute then clears the in-memory session, opens SplashActivity, fires the finish hook and
 * dispatches an event through the session's event dispatcher. setCallback must be called before
 * execute for the hooks to fire; without a callback, the logoff still runs with no progress shown.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Activity;
import android.content.Intent;

import com.alnevio.fund.activities.SplashActivity;
import com.alnevio.fund.data.cache.FileObjectCache;
import com.alnevio.fund.data.cache.MemoryCache;
import com.alnevio.fund.data.db.storage.UserInfoStore;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.c.CommonPrefs;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.igexin.sdk.PushManager;

public final class LogoffTask extends AsyncTask<Void, Void, Void>{

    private Activity activity;
    /**
     * Optional; while it is null, no start or finish notifications are sent.
     */
    private LogoutListener callback;

    public LogoffTask(Activity activity){
        this.activity = activity;
    }

    public final void setCallback(LogoutListener callback) {
        this.callback = callback;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if(callback != null){
            callback.onLogoffStart();
        }
    }

    @Override
    protected final Void doInBackground(Void... voids) {
        // With a null activity nothing is deleted, yet onPostExecute still clears the session,
        // notifies the callback and dispatches the event.
        if(activity != null){
            // DB需要清除的数据
            UserInfoStore.deleteLastModifyTime(activity, "D000021");
            UserInfoStore.deleteLastModifyTime(activity, "D000020");
            UserInfoStore.deleteCurrentUserInfo(activity);
            UserInfoStore.deleteUserLinkInfo(activity);

            CommonPrefs.setContactNo(activity, "");

            AccountPrefs.clearAll(activity);

            // 取消推送
            PushManager.getInstance().stopService(activity);

            new UserDataCache(activity).clearAll();
            FileObjectCache.clear(activity);
            MemoryCache.clear();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        UserSession.getInstance().clearUserData();
        if(activity != null){
            Intent intent = new Intent();
            intent.setClass(activity, SplashActivity.class);
            activity.startActivity(intent);
        }
        // The finish hook runs after SplashActivity has been requested, so a listener that
        // finishes its own activity does so behind the new screen request.
        if (callback != null) {
            callback.onLogoffFinish();
        }
        UserSession.getInstance().getEventDispatcher().dispatchEvent(1, null, null);
    }

    /**
     * GesturePwdLogoffListener and SettingLogoffListener implement this. onLogoffStart is called
     * from onPreExecute and onLogoffFinish from onPostExecute.
     */
    public interface LogoutListener{
        public void onLogoffStart();
        public void onLogoffFinish();
    }
}
