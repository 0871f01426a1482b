/*
 * Checks at runtime that the installed app is signed with an expected key. It reads the first
 * signing certificate from PackageManager, parses it as X.509 and takes its public key's toString
 * text. If that text is non-empty and does not contain the fixed hex string, it shows a toast and
 * schedules ExitRunnable on the main thread.
 */
package com.alnevio.fund.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alnevio.fund.R;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 签名验证工具类
 */
public final class SignatureUtil {

    /**
     * 主线程Handler
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 校验签名
     *
     * @param context Context
     */
    public static void checkSignature(Context context) {
        String publicKey = getPublicKeyString(context);
        // 签名公钥不符时提示并退出
        if (!TextUtils.isEmpty(publicKey)
                && !publicKey.contains("d376c4361633fb5ebc97d438f1b3b6068d4cb9e5a4c6605a4b5ea64c35460b0ee5e26c3cc0cde81e62e8ffe6d13670f1f5d54cdbb3f224a5b43eb2463a3d046db506b1ee0740caa946259363e2549327ebb17caf940b3954dd3ff68ff7f847c19133c2f684eab64c07a686af6f99bbfc9d289e6d21fa6ba32df120ece93bbffb")) {
            // The 1500 ms delay lets the toast appear before the process exits. A null or empty
            // key string skips both the toast and the exit.
            Toast.makeText(context, context.getString(R.string.please_use_official_app), Toast.LENGTH_SHORT).show();
            mainHandler.postDelayed(new ExitRunnable(), 1500L);
        }
    }

    /**
     * 获取签名Bytes
     *
     * @param context Context
     * @return byte[]
     */
    private static byte[] getSignatureBytes(Context context) {

        byte[] signatureBytes = null;
        String packageName = context.getPackageName();

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is used; any failure, including an empty array, leaves the
            // result null.
            signatureBytes = signatures[0].toByteArray();
        } catch (Exception e) {

        }

        return signatureBytes;
    }

    /**
     * 获取签名公钥
     *
     * @param context Context
     * @return PublicKeyString
     */
    private static String getPublicKeyString(Context context) {

        String publicKeyString = null;
        byte[] signatureBytes = getSignatureBytes(context);

        try {
            // Null signature bytes make this step throw, and the catch turns that into a null
            // result.
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(signatureBytes));
            PublicKey publicKey = cert.getPublicKey();
            publicKeyString = publicKey.toString();
        } catch (Exception e) {

        }

        return publicKeyString;
    }

}
