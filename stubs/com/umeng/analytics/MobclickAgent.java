/*
 * Stand-in for the Umeng analytics agent, which has no served jar: the app reports page resumes,
 * pauses and events to it, and it sends nothing, as the app runs the same without the agent.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
