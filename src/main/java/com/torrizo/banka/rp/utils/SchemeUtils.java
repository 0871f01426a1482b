package com.torrizo.banka.rp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 网页中非 http/file 协议的链接（tel:、sms:、mailto:、rp:// 等）交给系统打开
 */
public final class SchemeUtils {

  public static void openUrl(Context context, String url) {
    if (AppUtils.isBlank(url)) {
      return;
    }
    Uri uri = Uri.parse(url);
    String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
    Intent intent;
    if ("tel".equals(scheme)) {
      intent = new Intent(Intent.ACTION_DIAL, uri);
    } else if ("sms".equals(scheme) || "smsto".equals(scheme) || "mailto".equals(scheme)) {
      intent = new Intent(Intent.ACTION_SENDTO, uri);
    } else {
      intent = new Intent(Intent.ACTION_VIEW, uri);
    }
    try {
      context.startActivity(intent);
    } catch (Exception e) {
      // 没有能打开该协议的应用
      e.printStackTrace();
    }
  }
}
