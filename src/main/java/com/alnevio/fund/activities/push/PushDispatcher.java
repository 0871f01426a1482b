/*
 * Routes a push string of "|"-separated fields to a screen, a stored record or a notification.
 * dispatchPush posts a notification for messages of four or more fields, except type 5 while the
 * main screen exists, and hands shorter ones straight to dispatchMessage. dispatchPushSafe sends
 * every message to dispatchMessage. dispatchMessage chooses between launching now, storing the
 * string through AccountPrefs, and starting the main or splash screen. launchTarget then maps the
 * numeric type to an Activity or to ActionDispatcher.
 */
package com.alnevio.fund.activities.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alnevio.route.action.handler.ActionDispatcher;
import com.alnevio.fund.activities.MainFragmentActivity;
import com.alnevio.fund.activities.SplashActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.life.ImproveRPActivity;
import com.alnevio.fund.activities.life.LifePayActivity;
import com.alnevio.fund.activities.life.LifePaySuccessActivity;
import com.alnevio.fund.activities.life.LifeRankListActivity;
import com.alnevio.fund.activities.life.LifeRecordListActivity;
import com.alnevio.fund.activities.loan.LoanOrderDetailActivity;
import com.alnevio.fund.activities.renpinpay.ScanRenpinPayActivity;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.push.PushDataService;
import com.alnevio.fund.util.UiHelper;

public final class PushDispatcher {

    /**
     * 类型为5且主界面存在时直接处理，其余至少4段的推送生成一条通知栏信息，不足4段的直接处理
     * 
     * @param context
     *            context
     * @param pushData
     *            推送数据
     */
    public static void dispatchPush(Context context, String pushData) {

        if (context == null || TextUtils.isEmpty(pushData)) {
            return;
        }

        // The pipe is escaped because split takes a regex. Trailing empty fields are dropped, so
        // "1|a||" yields two fields, not four.
        String[] array = pushData.split("\\|");
        if (array == null) {
            return;
        }

        if (array.length >= 4) {
            // Unlike in dispatchMessage, this parse has no try, so a non-numeric first field
            // throws NumberFormatException to the caller.
            int type = Integer.parseInt(array[0]);
            String value = array[1];
            // Type 5 with the main screen present skips the notification. Value "0" fires event 23
            // and a failure toast; any other value goes through dispatchMessage to launchTarget.
            if (type == 5 && MainFragmentActivity.getInstance() != null) { // 缴费支付特殊处理

                if ("0".equals(value)) {
                    UserSession.getInstance().getEventDispatcher().dispatchEvent(23, null, null);
                    UiHelper.showToast(context, false, "支付失败，请重试");
                } else {
                    dispatchMessage(context, array, pushData);
                }

            } else {

                // Tapping the notification starts PushDataService with the whole raw string, not
                // the parsed fields.
                Intent pushIntent = new Intent();
                pushIntent.setClass(context, PushDataService.class);
                pushIntent.putExtra("push_data", pushData);

                // 构造通知栏内容
                String title = array[array.length - 2];
                // Title and content are always the last two fields. Example: "3|88|A1|Title|Body"
                // gives title "Title" and content "Body"; with exactly four fields they are the
                // third and fourth.
                String content = array[array.length - 1];

                long when = System.currentTimeMillis();
                // The id is the hash of the current time as a decimal string. Two pushes in the
                // same millisecond get the same id, and the later notification replaces the
                // earlier one.
                int notifyId = ("" + System.currentTimeMillis()).hashCode();

                // 生成一条通知栏信息
                NotificationManager barManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = PushNotificationFactory.buildPushNotification(context, title, content, when,
                        notifyId, pushIntent);
                barManager.notify(notifyId, notification);
            }

        } else { // 尝试直接处理
            // Shorter messages are dispatched directly, and any exception, including one from
            // starting an Activity, is ignored.
            try {
                dispatchMessage(context, array, pushData);
            } catch (Exception e) {
                // no op
            }
        }

    }

    /**
     * 尝试将推送信息直接处理，出错时忽略
     * 
     * @param context
     *            context
     * @param pushData
     *            推送信息
     */
    public static void dispatchPushSafe(Context context, String pushData) {

        // Sends any non-empty message straight to dispatchMessage, with no notification and no
        // length rule. Exceptions are printed, not rethrown.
        if (context == null || TextUtils.isEmpty(pushData)) {
            return;
        }

        String[] array = pushData.split("\\|");
        if (array == null || array.length < 0) {
            return;
        }

        try {
            dispatchMessage(context, array, pushData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each field is read in its own try, so missing or bad fields keep their defaults. Example:
     * "7" alone gives type 7 with value and orderNo null, and "x|u" gives type 0.
     */
    private static void dispatchMessage(Context context, String[] array, String taskInfo) {

        int type = 0;
        String value = null;
        String orderNo = null;

        try {
            type = Integer.parseInt(array[0]);
        } catch (Exception e) { // no op
        }

        try {
            value = array[1];
        } catch (Exception e) { // no op
        }

        try {
            orderNo = array[2];
        } catch (Exception e) { // no op
        }

        if (MainFragmentActivity.getInstance() != null) { // 第一种情况:主界面存在
            launchTarget(MainFragmentActivity.getInstance(), type, value, orderNo, taskInfo);
            AccountPrefs.setPushData(MainFragmentActivity.getInstance(), "");

        } else if (context instanceof SplashActivity) { // 第二种情况:从启动屏进入
            // A logged-out user is sent on at once, but launchTarget then acts only for types 1
            // and 2; a logged-in user's message is stored instead.
            if (UserSession.getInstance().getUserInfo() == null) { // 未登陆直接进入目标界面
                launchTarget(context, type, value, orderNo, taskInfo);
            } else {
                AccountPrefs.setPushData(context, taskInfo);// 消息存库
            }

        } else { // 第三种情况:主界面不存在
            AccountPrefs.setPushData(context, taskInfo);// 消息存库
            if (UserSession.getInstance().getUserInfo() != null) { // 已登陆
                                                                   // intent到mainActivity
                Intent intent = new Intent();
                intent.setClass(context, MainFragmentActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because this context may not be an Activity,
                // and Android requires the flag to start an Activity from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else {
                // 未登陆就进入启动屏
                Intent intent = new Intent();
                intent.setClass(context, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    private static void launchTarget(Context context, int type, String value, String orderNo, String taskInfo) {

        Intent intent = new Intent();
        // Built on every call, but executed only for types not matched below, and it receives the
        // raw push string.
        ActionDispatcher action = new ActionDispatcher(context, taskInfo);

        switch (type) {
        case 1: // 直接打开url
            if (value != null) {
                intent.setClass(context, CommH5Activity.class);
                intent.putExtra("key_url", value);
                intent.putExtra("back_key_finish", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            break;

        case 2: // 有参数类型的html跳转
            if (value != null) {
                intent.setClass(context, CommH5Activity.class);
                // Type 2 passes the value through HttpHelper.buildUrl with no parameters, while
                // type 1 uses it unchanged.
                intent.putExtra("key_url", HttpHelper.buildUrl(value, null));
                intent.putExtra("back_key_finish", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            break;

        default:

            // Every type other than 1 and 2 needs a logged-in user and is dropped silently
            // otherwise.
            if (UserSession.getInstance().getUserInfo() == null) {
                // 未登录的情况，不做其他处理
                return;
            }

            if (type == 3) {
                // 借款订单详情
                if (value != null && orderNo != null) {
                    intent.setClass(context, LoanOrderDetailActivity.class);
                    intent.putExtra("order_id", value);
                    intent.putExtra("order_no", orderNo);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            } else if (type == 5) { // 缴费
                long orderId = 0;
                try {
                    // A missing or non-numeric value leaves 0, which opens LifePayActivity; "1024"
                    // would call launchIfNotPushed with 1024.
                    orderId = Long.parseLong(value);
                } catch (Exception e) { // no op
                }
                if (orderId != 0) {
                    LifePaySuccessActivity.launchIfNotPushed(context, orderId);
                } else {
                    intent.setClass(context, LifePayActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            } else if (type == 15) { // 缴费记录
                // These starts set no FLAG_ACTIVITY_NEW_TASK. Both callers pass an Activity: the
                // main screen instance or a SplashActivity.
                context.startActivity(new Intent(context, LifeRecordListActivity.class));

            } else if (type == 16) { // 人品排行
                context.startActivity(new Intent(context, LifeRankListActivity.class));

            } else if (type == 17) { // 提升人品
                context.startActivity(new Intent(context, ImproveRPActivity.class));

            } else if (type == 18) { // 人品支付
                context.startActivity(new Intent(context, ScanRenpinPayActivity.class));

            } else if (type == 19) { // 生活缴费
                context.startActivity(new Intent(context, LifePayActivity.class));

            } else { // 其他情况交给ActionDispatcher处理
                action.execute();
            }
            break;
        }
    }
}
