/*
 * Help-centre screen whose onClick acts on the clicked view's id. Most rows open a web page,
 * either through AppUtils.openH5Page or by starting CommH5Activity with "key_url", "title" and
 * "back_key_finish" extras. The contact rows copy an account name to the clipboard and offer to
 * launch the matching app. The hotline row offers to dial a number.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.common.UrlUtil;
import com.alnevio.fund.widget.CommonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;

/**
 * Description: 帮助中心界面
 */
public class HelpActivity extends UserInfoActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_help_rp);
		super.setTitle("帮助中心");
	}
	
	@Override
	public void onClick(View v) {
		// The click is passed to NBSEventTrace before any handling.
		NBSEventTrace.onClickEvent(v);

		// This test is a separate if, not part of the else-if chain below, so the chain is still
		// checked after feedback opens. Since a view has one id, no second branch can match.
		if (v.getId() == R.id.activity_help_rp_feedback) {
			// 打开意见反馈界面
			AppUtils.openH5Page(this, "反馈建议", "https://www.mainsite.example/feedback/index.html", 1);
		}
		
		if (v.getId() == R.id.RelativeLayout_About_Forum) {
			// 社区
			Intent it = new Intent();
			it.setClass(this, CommH5Activity.class);
			
			UserInfo userInfo = UserSession.getInstance().getUserInfo();
			String secondUrl = "http://bbs.mainsite.example/forum-43-1.html?app_id=31";
			// The link page address carries the user id, the URL-encoded token and the URL-encoded
			// forum address as gotourl. Encoding keeps characters such as '&' or '=' inside the
			// forum address from being read as extra query parameters of the outer URL.
			String url = String.format("http://www.linkhub.example/bbs.html?userid=%s&token=%s&gotourl=%s", 
					userInfo.getUserId(), UrlUtil.encode(userInfo.getToken()), UrlUtil.encode(secondUrl));
			
			it.putExtra("key_url", url);
			it.putExtra("title", "示例金融讨论组");
			it.putExtra("back_key_finish", 2);
			startActivity(it);
		} else if (v.getId() == R.id.RelativeLayout_About_51) {
			// 关于界面
			String url = HttpHelper.buildUrl("https://www.mainsite.example/app/intro/index.html", new ArrayList<>());
			if (!StringUtils.isEmpty(url)) {
				Intent it = new Intent();
				it.setClass(this, CommH5Activity.class);
				it.putExtra("key_url", url);
				it.putExtra("title", "产品介绍");
				it.putExtra("back_key_finish", 1);
				startActivity(it);
			}
		} else if (v.getId() == R.id.RelativeLayout_About_QQ) {
			// The account id is copied first. The dialog is non-cancelable, so only its two
			// buttons can close it; back presses and outside taps do not.
			final String qq = "100000000";
			AppUtils.copyToClipboard(this, qq);
			CommonDialog dialog = new CommonDialog(this);
			dialog.setTitleText("QQ号已复制到剪切版!");
			dialog.setMessage("是否立即打开QQ?");
			dialog.setLeftButtonText("取消");
			dialog.setRightButtonText("打开QQ");
			dialog.setCancelable(false);
			dialog.setOnButtonClickListener(new CommonDialog.ButtonClickListener() {

				@Override
				public void onLeftButtonClick(CommonDialog dialog) {
					dialog.dismiss();
				}

				@Override
				public void onRightButtonClick(CommonDialog dialog) {
					dialog.dismiss();
					// getLaunchIntentForPackage returns null when no launchable activity exists
					// for the package. Any exception from resolving or starting the app is logged,
					// so the tap does nothing instead of crashing.
					try {
						PackageManager pm = HelpActivity.this.getPackageManager();
						Intent it = pm.getLaunchIntentForPackage("com.tencent.mobileqq");
						HelpActivity.this.startActivity(it);
					} catch (Exception e) {
						Logger.logException(HelpActivity.class, e);
					}
				}
			});
			dialog.show();
		} else if (v.getId() == R.id.RelativeLayout_About_Phone) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("客户热线");
			builder.setMessage("4000000000（周一到周五9：00-－18:00 周六到周日9:00-17:00 ）");
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setPositiveButton("立即拨打", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					String phone = "4000000000";
					AppUtils.call(HelpActivity.this, phone);
				}
			});

			// getButton is called only after show(), because AlertDialog creates its buttons when
			// shown and returns null before that; the null checks still guard a missing button.
			final AlertDialog dialog = builder.create();
			dialog.show();
			Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
			Button nagative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
			if (null != positive) {
				// The size is given in raw pixels (34 px), so it does not scale with screen
				// density or the user's font setting.
				positive.setTextColor(Color.rgb(21, 126, 251));
				positive.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34.0f);
			}
			if (null != nagative) {
				nagative.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34.0f);
			}
		} else if (v.getId() == R.id.RelativeLayout_About_Weixin) {
			// Same copy-then-offer-to-open flow as the row above, with a different package name.
			final String weixin = "示例金融";
			AppUtils.copyToClipboard(this, weixin);
			CommonDialog dialog = new CommonDialog(this);
			dialog.setTitleText("微信公众号已复制到剪切版!");
			dialog.setMessage("是否立即打开微信?");
			dialog.setLeftButtonText("取消");
			dialog.setRightButtonText("打开微信");
			dialog.setCancelable(false);
			dialog.setOnButtonClickListener(new CommonDialog.ButtonClickListener() {

				@Override
				public void onLeftButtonClick(CommonDialog dialog) {
					dialog.dismiss();
				}

				@Override
				public void onRightButtonClick(CommonDialog dialog) {
					dialog.dismiss();
					try {
						PackageManager pm = HelpActivity.this.getPackageManager();
						Intent it = pm.getLaunchIntentForPackage("com.tencent.mm");
						HelpActivity.this.startActivity(it);
					} catch (Exception e) {
						Logger.logException(HelpActivity.class, e);
					}
				}
			});
			dialog.show();
		} else if (v.getId() == R.id.RelativeLayout_About_Weibo) {
			// Same copy-then-offer-to-open flow again, with its own package name and dialog texts.
			final String weibo = "示例金融";
			AppUtils.copyToClipboard(this, weibo);
			CommonDialog dialog = new CommonDialog(this);
			dialog.setTitleText("微博官方账号已复制到剪切板!");
			dialog.setMessage("是否立即打开微博?");
			dialog.setLeftButtonText("取消");
			dialog.setRightButtonText("打开微博");
			dialog.setCancelable(false);
			dialog.setOnButtonClickListener(new CommonDialog.ButtonClickListener() {

				@Override
				public void onLeftButtonClick(CommonDialog dialog) {
					dialog.dismiss();
				}

				@Override
				public void onRightButtonClick(CommonDialog dialog) {
					dialog.dismiss();
					try {
						PackageManager pm = HelpActivity.this.getPackageManager();
						Intent it = pm.getLaunchIntentForPackage("com.sina.weibo");
						HelpActivity.this.startActivity(it);
					} catch (Exception e) {
						Logger.logException(HelpActivity.class, e);
					}
				}
			});
			dialog.show();
		} else if (v.getId() == R.id.RelativeLayout_Auth) {
			// 实名认证
			AppUtils.openH5Page(this, "实名认证", "https://www.mainsite.example/app/h5/faq/shimingrenzheng.html", 2);
		} else if (v.getId() == R.id.RelativeLayout_Bind_Bank) {
			// 绑卡
			AppUtils.openH5Page(this, "绑卡", "https://www.mainsite.example/app/h5/faq/bangka.html", 2, false);
		} else if (v.getId() == R.id.RelativeLayout_ChongZhi) {
			// 充值
			AppUtils.openH5Page(this, "充值", "https://www.mainsite.example/app/h5/faq/chongzhi.html", 2);
		} else if (v.getId() == R.id.RelativeLayout_Quxian) {
			// 取现
			AppUtils.openH5Page(this, "取现", "https://www.mainsite.example/app/h5/faq/quxian.html", 2);
		} else if (v.getId() == R.id.RelativeLayout_Invest) {
			// 投资
			AppUtils.openH5Page(this, "投资", "https://www.mainsite.example/app/h5/faq/touzi.html", 2);
		} else if (v.getId() == R.id.RelativeLayout_Loan) {
			// 借贷
			AppUtils.openH5Page(this, "借贷", "https://www.mainsite.example/app/h5/faq/jiedai.html", 2);
		} else if (v.getId() == R.id.RelativeLayout_RenpinPay) {
			// Like the other FAQ rows, this opens its page through openH5Page with last argument 2
			// and no fifth argument.
			AppUtils.openH5Page(this, "借贷", "https://www.mainsite.example/app/h5/faq/creditpay.html", 2);
		}

	}

}
