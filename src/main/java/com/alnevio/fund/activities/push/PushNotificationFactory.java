/*
 * Builds the notification that dispatchPush posts for a push message. It uses the launcher bitmap
 * as the large icon and the default sound, vibration and lights, and a tap starts a service
 * through a PendingIntent.
 */
package com.alnevio.fund.activities.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.alnevio.fund.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

public final class PushNotificationFactory {
    /***
     * 构造一条通知栏信息
     * 
     * @param context
     *            ：上下文
     * @param title
     *            ：通知栏标题
     * @param content
     *            ：通知栏内容
     * @param when
     *            : 通知栏时间
     * @param notifyId
     *            : 通知ID，同时作为PendingIntent的请求码
     * @param pushIntent
     *            ：点击通知栏发送的intent
     */
    public static Notification buildPushNotification(Context context, String title, String content, long when,
            int notifyId, Intent pushIntent) {

        Resources resources = context.getResources();
        Bitmap largeBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.rp_ic_launcher);

        // 构造builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        // 可被清除
                .setAutoCancel(true)
                // 标题
                .setContentTitle(title)
                // 内容
                .setContentText(content)
                // 消息发送时间
                .setWhen(when).setLargeIcon(largeBitmap)
                .setSmallIcon(R.drawable.push).setTicker(title);
        builder.setDefaults(Notification.DEFAULT_ALL);
        // 构造
        Notification notification = builder.getNotification();
        try {
            // Reflectively sets a message count of 1 on an extraNotification field when the
            // Notification class declares one. Where it does not, the exception is printed and
            // construction continues.
            Object extraNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
            extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extraNotification, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This assignment replaces every flag the builder set with FLAG_AUTO_CANCEL alone.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // 处理点击
        PendingIntent pi = PendingIntent.getService(context, notifyId, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // notifyId is also the PendingIntent's request code, so each notification keeps its own
        // intent. FLAG_UPDATE_CURRENT only refreshes the extras when a code repeats, as with two
        // pushes in one millisecond.
        notification.contentIntent = pi;
        return notification;
    }

}
