/*
 * Runs the two-page liveness flow for a host activity. startLivenessActivity opens the detection
 * page with request code requestCode + 2001, and onActivityResult, which the host must call with
 * its own results, maps that page's answer either to a callback code or to a result page opened
 * with requestCode + 2002. The result page's answer then ends in a callback or, on retry, restarts
 * detection. requestCode is read both when launching and when matching results, so it must not
 * change while a flow is open.
 */
package com.alnevio.yitulivenessdetect;

import android.app.Activity;
import android.content.Intent;

import com.alnevio.fund.jsbridge.handlers.LivenessDetectHandler;
import com.alnevio.yitulivenessdetect.ui.SampleLivenessActivity;
import com.alnevio.yitulivenessdetect.ui.YituLivenessDetectResultActivity;

/**
 * 活体检测项目启动类
 */
public final class LivenessLauncher {

    public static final String TAG = LivenessDetectHandler.class.getSimpleName();
    private Activity activity;
    /**
     * Base for both request codes; e.g. with 5, detection uses 2006 and the result page 2007.
     */
    private int requestCode;
    /**
     * May be null; each branch that reports a code checks it first, so without a listener those
     * outcomes are dropped.
     */
    private ResultCallback listener;


    public LivenessLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * 请求结果回调
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null activity fails the instanceof check below, so nothing happens for this page's
        // result.
        if (requestCode == this.requestCode + 2001) {
            // 活体检测页面返回结果
            if (activity instanceof Activity) {
                Activity activity = (Activity) this.activity;
                // 103 and 104 both open the result page and differ only in the is_success extra;
                // the final outcome arrives later under requestCode + 2002.
                switch (resultCode) {
                    case 103:  //成功
                        Intent intent = new Intent(activity, YituLivenessDetectResultActivity.class);
                        intent.putExtra("is_success", true);
                        activity.startActivityForResult(intent, this.requestCode + 2002);
                        break;
                    // Init failure is reported as -3 and ends the flow without a result page.
                    case 101:  //初始化失败
                        if (listener != null) {
                            listener.onResult(-3, data);
                        }
                        break;
                    // 0 is Activity.RESULT_CANCELED, the code a finished activity returns when it
                    // set none; reported as -2.
                    case 0:  //返回
                        if (listener != null) {
                            listener.onResult(-2, data);
                        }
                        break;
                    case 104:     //失败
                        intent = new Intent(activity, YituLivenessDetectResultActivity.class);
                        intent.putExtra("is_success", false);
                        activity.startActivityForResult(intent, this.requestCode + 2002);
                        break;
                    default:
                        break;
                }


            }
        } else if (requestCode == this.requestCode + 2002) {
            if (this.activity == null) {  //如果Activity为空 我们则不处理
                return;
            }

            // RESULT_OK maps to callback code 0; every other callback code here is negative.
            if (Activity.RESULT_OK == resultCode) { //成功
                if (listener != null) {
                    listener.onResult(0, data);
                }

            } else if (11 == resultCode) { //重试
                // Retry reopens detection with the same request code, so its next result comes
                // back through the first branch again.
                startLivenessActivity();
            } else if (12 == resultCode) { //取消
                if (listener != null) {
                    listener.onResult(-1, data);
                }

            } else {  //失败
                // Anything else, including 0 from a result page that finished without setting a
                // result, is reported as -2.
                if (listener != null) {
                    listener.onResult(-2, data);
                }
            }

        }
    }


    /**
     * 活体检测结果监听器
     */
    public interface ResultCallback {
        void onResult(int code, Intent data);
    }

    // setters

    public final void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public final void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }


    /**
     * 启动活体检测页面
     */
    public final void startLivenessActivity() {

        // Does nothing when no activity was given.
        if (activity instanceof Activity) {
            Activity activity = (Activity) this.activity;
            Intent intent = new Intent(this.activity, SampleLivenessActivity.class);
            intent.putExtra("username",  "LIVENESS_ONLY"); //只做活体检测
            activity.startActivityForResult(intent, this.requestCode + 2001);
        }
    }
}
