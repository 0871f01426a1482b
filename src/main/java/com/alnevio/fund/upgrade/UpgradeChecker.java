package com.alnevio.fund.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alnevio.fund.R;
import com.alnevio.fund.api.UserApi;
import com.alnevio.fund.data.model.account.UpdateResponse;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.UiHelper;

/**
 * 检查新版本：服务器版本高于当前版本时回调 onUpdateAvailable，否则回调 onNoUpdate
 */
public final class UpgradeChecker {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** 自动检查（非用户点击）时，请求失败不提示 */
    private boolean autoCheck;

    public UpgradeChecker(Context context) {
        this.context = context;
    }

    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }

    /**
     * 在后台请求，在主线程回调
     */
    public void check(final UpgradeListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UpdateResponse response = UserApi.checkUpdate();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onChecked(response, listener);
                    }
                });
            }
        }, "UpgradeChecker").start();
    }

    private void onChecked(UpdateResponse response, UpgradeListener listener) {
        if (response == null && !autoCheck) {
            UiHelper.showToast(context, true, R.string.rp_network_error);
        }
        if (response != null && response.getCode() == 0
                && isNewer(response.getVersion(), AppUtils.getVersionName(context))) {
            listener.onUpdateAvailable(response);
        } else {
            listener.onNoUpdate();
        }
    }

    /**
     * 逐段比较版本号，如 "2.10.0" 比 "2.9.1" 新；无法解析的段按 0 计
     */
    static boolean isNewer(String version, String current) {
        if (version == null) {
            return false;
        }
        String[] a = version.trim().split("\\.");
        String[] b = current == null ? new String[0] : current.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface UpgradeListener {
        void onUpdateAvailable(UpdateResponse updateInfo);

        void onNoUpdate();
    }
}
