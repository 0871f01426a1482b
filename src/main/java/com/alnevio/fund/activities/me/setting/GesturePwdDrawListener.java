/*
 * Handles each finished drawing on the lock view for GesturePwdActivity. It turns the selected
 * point indexes into a comma-joined string, then advances a small state machine kept in the
 * activity's funcType and drawState fields. Depending on funcType, it sets a new gesture in two
 * draws, changes one in three, turns it off after checking the stored one, or checks it against a
 * countdown that starts LogoffTask. A successful set, change or turn-off is written through
 * AccountPrefs before the activity returns RESULT_OK and finishes. Every other outcome only
 * updates activity.hintView.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Activity;

import com.alnevio.fund.R;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.LockView;

import java.util.List;

final class GesturePwdDrawListener implements LockView.OnPatternListener {
    final GesturePwdActivity activity;

    GesturePwdDrawListener(GesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPatternComplete(List<Integer> selectors) {
        // Stays null when the view reports a null list, and isValidGesture is then given null.
        String pwdStr = null;
        if (selectors == null) {
            Logger.debug();
        } else {
            // Each index gets a leading comma and the first comma is then removed, so [1, 4, 7, 8]
            // builds ",1,4,7,8" and ends as "1,4,7,8". An empty list leaves an empty string.
            final StringBuffer pwd = new StringBuffer();
            for (Integer selector : selectors) {
                pwd.append(",");
                pwd.append(selector);
            }
            // Without this length check, deleteCharAt would throw on an empty list.
            if (pwd.length() > 0) {
                pwd.deleteCharAt(0);
            }
            Logger.debug();
            pwdStr = pwd.toString();
        }

        // Setting a gesture takes two draws: drawState 0 records the candidate, and drawState 1
        // must repeat it exactly.
        if (activity.funcType == 0) { // 首次自主绘制手势
            if (activity.drawState == 0) { // 首次绘制阶段
                if (GesturePwdActivity.isValidGesture(pwdStr)) {
                    // The first valid drawing is kept in activity.gesturePwd and echoed on
                    // smallLockView, so the next draw is compared against it.
                    activity.gesturePwd = pwdStr;
                    activity.smallLockView.showPattern(selectors);
                    activity.hintView.setText(R.string.me_pls_draw_pwd_again);
                    activity.hintView.setTextColor(activity.getResources().getColor(R.color.rp_text_color_gray));
                    activity.drawState = 1;
                } else {
                    activity.hintView.setText(R.string.me_pls_conn_four_point_at_least);
                    activity.hintView.setTextColor(activity.getResources().getColor(R.color.rp_text_color_gray));
                }
            } else {
                if (GesturePwdActivity.isValidGesture(pwdStr)) {
                    // A mismatched or invalid repeat leaves drawState at 1 and gesturePwd
                    // unchanged, so the user retries only the confirmation, not the first draw.
                    if (activity.gesturePwd.equals(pwdStr)) {
                        // The gesture is saved only after both draws match, and RESULT_OK goes
                        // back to the launching activity.
                        AccountPrefs.setGesturePwd(activity, pwdStr);
                        UiHelper.showToast(activity, true, R.string.me_pwd_set_success);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        activity.hintView.setText(R.string.me_repeat_pwd_is_wrong);
                        activity.hintView.setTextColor(activity.getResources().getColor(R.color.rp_text_color_gray));
                    }
                } else {
                    activity.hintView.setText(R.string.me_repeat_pwd_is_wrong);
                    activity.hintView.setTextColor(activity.getResources().getColor(R.color.rp_text_color_gray));
                }
            }
        } else if (activity.funcType == 1) { // 修改手势密码
            // Changing a gesture runs three stages: drawState 0 checks the old gesture against
            // AccountPrefs, 1 takes the new one, and 2 confirms it.
            if (activity.drawState == 0) { // 首次绘制阶段
                if (GesturePwdActivity.isValidGesture(pwdStr)) {
                    if (!pwdStr.equals(AccountPrefs.getGesturePwd(activity))) {
                        activity.hintView.setText(R.string.me_old_pwd_is_wrong);
                        activity.hintView.setTextColor(activity.getResources().getColor(R.color.rp_text_color_gray));
                    } else {
                        activity.hintView.setText(R.string.me_pls_draw_new_pwd);
                        activity.hintView.setTextColor(activity.getResources().getColor(R.color.rp_text_color_gray));
                        // Only a match with the stored gesture moves on; a wrong or invalid old
                        // gesture leaves drawState at 0.
                        activity.drawState = 1;
                    }
                } else {
                    activity.hintView.setText(R.string.me_old_pwd_is_wrong);
                    activity.hintView.setTextColor(activity.getResources().getColor(R.color.rp_text_color_gray));
                }
            } else if (activity.drawState == 1) {
                if (GesturePwdActivity.isValidGesture(pwdStr)) {
                    // The new gesture is not compared with the old one; it is only held for the
                    // confirmation at drawState 2.
                    activity.gesturePwd = pwdStr;
                    activity.smallLockView.showPattern(selectors);
                    activity.hintView.setText(R.string.me_pls_draw_pwd_again);
                    activity.hintView.setTextColor(activity.getResources().getColor(R.color.rp_text_color_gray));
                    activity.drawState = 2;
                } else {
                    activity.hintView.setText(R.string.me_pls_conn_four_point_at_least);
                    activity.hintView.setTextColor(activity.getResources().getColor(R.color.rp_text_color_gray));
                }
            } else {
                // Same confirmation as in the first mode. A mismatch keeps drawState at 2 and the
                // pending gesturePwd.
                if (GesturePwdActivity.isValidGesture(pwdStr)) {
                    if (activity.gesturePwd.equals(pwdStr)) {
                        AccountPrefs.setGesturePwd(activity, pwdStr);
                        UiHelper.showToast(activity, true, R.string.me_pwd_set_success);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        activity.hintView.setText(R.string.me_repeat_pwd_is_wrong);
                        activity.hintView.setTextColor(activity.getResources().getColor(R.color.rp_text_color_gray));
                    }
                } else {
                    activity.hintView.setText(R.string.me_repeat_pwd_is_wrong);
                    activity.hintView.setTextColor(activity.getResources().getColor(R.color.rp_text_color_gray));
                }
            }
        } else if(activity.funcType == 2) { // 关闭手势密码, 需要先提供密码进行校验
            // Turning the gesture off needs one correct drawing of the stored gesture. On a match,
            // the stored value is overwritten with an empty string and the activity finishes with
            // RESULT_OK.
            if (GesturePwdActivity.isValidGesture(pwdStr)) {
                if (!pwdStr.equals(AccountPrefs.getGesturePwd(activity))) {
                    activity.hintView.setText(R.string.me_old_pwd_is_wrong);
                    activity.hintView.setTextColor(activity.getResources().getColor(R.color.rp_text_color_gray));
                } else {
                    UiHelper.showToast(activity, true, R.string.me_pwd_has_close);
                    AccountPrefs.setGesturePwd(activity, "");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            } else {
                activity.hintView.setText(R.string.me_old_pwd_is_wrong);
                activity.hintView.setTextColor(activity.getResources().getColor(R.color.rp_text_color_gray));
            }
        } else if (activity.funcType == 3) { // 校验手势密码, 错误次数用尽后注销
            // In check mode, a match just finishes the activity without setting a result.
            if (GesturePwdActivity.isValidGesture(pwdStr)) {
                if (!pwdStr.equals(AccountPrefs.getGesturePwd(activity))) {
                    // Each wrong drawing spends one attempt and the hint shows the remaining
                    // count. For example, with maxErrorCount at 1, a wrong drawing leaves 0 and
                    // starts LogoffTask with the activity's resultCallback.
                    activity.maxErrorCount--;
                    activity.hintView.setText(activity.getResources().getString(R.string.me_pwd_left_count, "" + activity.maxErrorCount));
                    activity.hintView.setTextColor(0xFFFF5E3A);
                    if(activity.maxErrorCount == 0){
                        LogoffTask task = new LogoffTask(activity);
                        task.setCallback(activity.resultCallback);
                        task.execute((Void) null);
                    }
                } else {
                    activity.finish();
                }
            } else {
                // A drawing that fails isValidGesture also counts as a failed attempt.
                activity.maxErrorCount--;
                // Same countdown and logoff trigger as the wrong-gesture branch above.
                activity.hintView.setText(activity.getResources().getString(R.string.me_pwd_left_count, "" + activity.maxErrorCount));
                activity.hintView.setTextColor(0xFFFF5E3A);
                if(activity.maxErrorCount == 0){
                    LogoffTask task = new LogoffTask(activity);
                    task.setCallback(activity.resultCallback);
                    task.execute((Void) null);
                }
            }
        }
    }
}
