/*
 * Loads a page of notices in the background, merges it into the notice list held in ObjectCache
 * and hands the merged list to every registered listener. fetch starts a task only when no load is
 * in flight, which a static flag under a lock tracks: onPreExecute sets it and onPostExecute or
 * onCancelled clears it. A caller who arrives during a load is only added as a listener and gets
 * that load's result. The listener list is static and shared by all tasks, so a listener stays
 * registered across loads until removeListener is called.
 */
package com.alnevio.fund.api.notice;

import android.content.Context;

import com.alnevio.fund.api.NoticeApi;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.msg.NoticeResultInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NoticeTask extends AsyncTask {


    /**
     * Shared by every instance. It is read and written only inside the lock.
     */
    private static boolean loading = false;
    private static Object lock = new Object();
    private Context context;
    private String cursor;
    private String direction;
    private static List<NoticeListener> listeners;

    private NoticeTask(Context context) {
        this.context = context;
    }

    private static boolean isLoading() {
        boolean loading;
        synchronized (lock) {
            loading = NoticeTask.loading;
        }
        return loading;
    }


    private static void setLoading(boolean loading) {
        synchronized (lock) {
            NoticeTask.loading = loading;
        }
    }

    /**
     * While a load runs, the direction and cursor passed here are dropped and only the listener is
     * kept.
     */
    public static void fetch(Context context, String direction, String cursor, NoticeListener listener) {
        if (!isLoading()) {
            // The application context is kept because the task runs past the end of this call.
            NoticeTask task = new NoticeTask(context.getApplicationContext());
            addListener(listener);
            task.direction = direction;
            task.cursor = cursor;
            task.execute(new String[0]);
        } else {
            addListener(listener);
        }
    }

    private static void addListener(NoticeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Null and duplicate listeners are ignored, so repeated fetch calls with the same listener
        // still notify it once per load.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(NoticeListener listener) {
        if (listeners == null) {
            // The list is created here too, so a later addListener or notifyListeners finds it
            // ready.
            listeners = new ArrayList<>();
        }
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public static void notifyListeners(NoticeResultInfo info) {
        if (listeners != null) {
            // The loop runs over a copy, so a listener may call removeListener from
            // onNoticesChanged.
            for (NoticeListener listener : new ArrayList<>(listeners)) {
                listener.onNoticesChanged(info);
            }
        }
    }


    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        setLoading(true);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        setLoading(false);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // With no logged-in user, the request still goes out with an empty id and token.
        String userId = "";
        String token = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }
        // "10" is the page size sent to the server.
        CmdResponse<NoticeResultInfo> response = NoticeApi.getNoticeList(userId, token, direction, "10", cursor);

        // The merge starts from the cached list, so the notices build up across loads. With
        // nothing cached, it starts from an empty list.
        NoticeResultInfo flagInfo = ObjectCache.get(context, NoticeResultInfo.class);
        if (flagInfo == null) {
            flagInfo = new NoticeResultInfo();
            flagInfo.setNotices(new ArrayList<NoticeResultInfo.NoticesEntity>());
        }

        // The direction is recorded whether or not the request succeeds.
        flagInfo.setDirectionFlag(direction);

        // Only code "0" counts as success. newCount counts only notices whose autoid was not
        // already cached. For example, with cached A,B and a response of A,C, A is replaced, C is
        // appended and newCount is 1.
        if ( response != null && "0".equals(response.getCode())) {
            NoticeResultInfo resultInfo = response.getData();

            int newCount = 0;
            if (resultInfo != null && resultInfo.getNotices() != null) {
                for (NoticeResultInfo.NoticesEntity entity : resultInfo.getNotices()) {
                    if ( !replaceNotice(flagInfo,entity) ) {
                        if (flagInfo.getNotices()==null){
                            flagInfo.setNotices(new ArrayList<NoticeResultInfo.NoticesEntity>());
                        }
                        flagInfo.getNotices().add(entity);
                        newCount ++;
                    }
                }
            }
            // Adds to the stored count, so the unread total grows over successive loads.
            flagInfo.setNewCount(flagInfo.getNewCount()+newCount);
            response.setData(flagInfo);
        } else {
            // On failure, a fresh response carries the cached list, so listeners still receive the
            // notices they had before.
            response = new CmdResponse<>();
            response.setData(flagInfo);
        }
        // The cache is written in both branches, which also persists the new direction flag.
        ObjectCache.put(context,flagInfo);

        return response;
    }

    @SuppressWarnings("cast")
    @Override
    protected final void onPostExecute(Object result) {
        CmdResponse<NoticeResultInfo> response = (CmdResponse<NoticeResultInfo>)result;
        super.onPostExecute(response);
        // The flag is cleared before listeners run, so a listener that calls fetch from
        // onNoticesChanged starts a new load.
        setLoading(false);
        NoticeResultInfo info = null;
        if (response != null ){
            info = response.getData();
        }
        notifyListeners(info);
    }

    /**
     *  用于监听Task执行结果
     *
     */
    public abstract static class NoticeListener {
        /**
         * Receives the merged info, or null when the task returned no response. The default does
         * nothing.
         */
        public void onNoticesChanged(NoticeResultInfo info) {}
    }

    /**
     * 替换公告信息
     *
     * @return   boolean   存在则替换并返回true,否则返回false
     */
    private static boolean replaceNotice(NoticeResultInfo flagInfo, NoticeResultInfo.NoticesEntity  entity) {
        // Removes every cached entry with the same autoid and appends the new entry once, so a
        // replaced notice moves to the end of the list. Returns false when the cache is empty or
        // the entity is null, and the caller then appends it.
        boolean replaced = false;

        if (flagInfo != null && flagInfo.getNotices() != null && flagInfo.getNotices().size()>0 && entity != null) {

            for (Iterator<NoticeResultInfo.NoticesEntity> iterator = flagInfo.getNotices().iterator(); iterator.hasNext();) {
                NoticeResultInfo.NoticesEntity eachEntity = iterator.next();
                //  将在缓冲中的公告替换为服务器响应的公告数据
                if (eachEntity.getAutoid().equals(entity.getAutoid())) {
                    replaced = true;
                    iterator.remove();
                }
            }

            // The append comes after the loop because adding during the iteration would throw
            // ConcurrentModificationException.
            if (replaced) {
                flagInfo.getNotices().add(entity);
            }

        }
        return replaced;
    }

}
