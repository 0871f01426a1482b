/*
 * Entry screen that reads an AccountInfo from the "user_info" extra and renews the session UUID
 * under the same 30-minute rule BaseActivity uses. It then fills AppServices with the session
 * UUID, network type, device id and version name, and hands the account to RpSDKInitTask. It
 * extends Activity directly, so BaseActivity's resume-time updates and subscription clearing do
 * not apply here.
 */
package com.alnevio.fund.activities;

import android.app.Activity;
import android.os.Bundle;

import com.alnevio.fund.R;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.c.CommonPrefs;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;

import java.util.UUID;

public class RpSDKMainActivity extends Activity {
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rp_sdk_activity_test);

		// Null when the extra is absent; it is passed to the task as is.
		AccountInfo acc = (AccountInfo) this.getIntent().getSerializableExtra("user_info");
		
        // 会话标识为空或超过 30 分钟未活动时重新生成
        String uuid = CommonPrefs.getRandomUuid(this);
        long lastTime = CommonPrefs.getActiveTime(this);
        long currTime = System.currentTimeMillis();
        
        if (StringUtils.isEmpty(uuid) || currTime - lastTime > 1800000L) {
            CommonPrefs.setActiveTime(this, currTime);
            uuid = UUID.randomUUID().toString();
            CommonPrefs.setRandomUuid(this, uuid);
        }
        
        // 设置全局数据
        AppServices services = AppServices.getInstance();
        services.setSessionUuid(uuid);
        
        int networkType = AppUtils.getNetworkType(this);
        services.setNetworkType(networkType);
        // getOrCreateDeviceId is called on every creation of this screen.
        String deviceId = AppUtils.getOrCreateDeviceId(this);
        services.setDeviceId(deviceId);
        String versionName = AppUtils.getVersionName(this);
        services.setVersionName(versionName);
        
        RpSDKInitTask uil = new RpSDKInitTask(this);
		uil.executeTask(acc);
	}

}
