/*
 * Logoff listener used after a successful mobile rebinding. When logoff finishes, it shows a toast
 * through the change-mobile screen's context; nothing happens when logoff starts.
 */
package com.alnevio.fund.activities.me.setting;

import com.alnevio.fund.util.UiHelper;

final class ModifyMobileListener implements LogoffTask.LogoutListener
{
    final BindMobileCallback callback;

    ModifyMobileListener(BindMobileCallback bindmobilecallback)
    {
        callback = bindmobilecallback;
    }

    @Override
    public final void onLogoffFinish()
    {
        UiHelper.showToast(callback.activity.context, false, "\u66f4\u6362\u6210\u529f\uff01\n\u7531\u4e8e\u60a8\u5f53\u524d\u767b\u5f55\u7684\u624b\u673a\u53f7\u7801\u5df2\u7ecf\u4fee\u6539\uff0c\u8bf7\u91cd\u65b0\u767b\u5f5551\u4eba\u54c1\u3002");
    }

    @Override
    public final void onLogoffStart()
    {
    }
}
