/*
 * Activity that only forwards onCreate to UserInfoActivity, setting no layout, title or views of
 * its own.
 */
package com.alnevio.fund.activities.me.setting;

import android.os.Bundle;

import com.alnevio.fund.activities.UserInfoActivity;

/**
 * Description: 设置实名
 */
public class SetRealNameActivity extends UserInfoActivity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
