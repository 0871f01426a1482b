/*
 * Background thread that gets a share logo for a personalized tag and hands it to the UI thread
 * for sharing. It stops at once if the owning activity is finishing, downloads the logo into a
 * file named after the URL's last path part, and falls back to the launcher icon when there is no
 * URL or the download returns null. The bitmap then goes to a ShareRunnable posted with
 * runOnUiThread, so the share call starts on the UI thread.
 */
package com.alnevio.fund.activities.life;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.rppay.redpacket.RpPayedget;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.torrizo.banka.rp.utils.AppUtils;
import com.torrizo.banka.rp.utils.BitmapLoader;

import java.io.File;

final class ShareLogoThread extends Thread{
    final PersonalizedTagClickListener parentTask;
    final RpPayedget.PersonalizedTagInfo tagInfo;

    ShareLogoThread(PersonalizedTagClickListener listener, RpPayedget.PersonalizedTagInfo tagInfo) {
        super();
        parentTask = listener;
        this.tagInfo = tagInfo;
    }

    @Override
    public final void run() {
        if(parentTask.listener.activity.isFinishing()){
            return;
        }
        Bitmap bitmap = null;
        String logoUrl = tagInfo.getShareLogoUrl();
        if (!TextUtils.isEmpty(logoUrl)) {
            // The substring starts at the last slash and keeps it, e.g. a URL ending in /logo.png
            // gives /logo.png as the file name.
            String imageName = logoUrl.substring(logoUrl.lastIndexOf("/"));
            // The external storage root is used when the card is mounted; otherwise the activity's
            // private files directory.
            File imageFile = AppUtils.isSdCardMounted() ?
                    new File(Environment.getExternalStorageDirectory(), imageName) :
                    new File(parentTask.listener.activity.getFilesDir(), imageName);
            bitmap = BitmapLoader.downloadBitmap(logoUrl, imageFile);
        }
        if (bitmap == null) {
            bitmap = NBSBitmapFactoryInstrumentation.decodeResource(parentTask.listener.activity.getResources(), R.drawable.rp_ic_launcher);
        }
        final Bitmap b = bitmap;
        parentTask.listener.activity.runOnUiThread(new ShareRunnable(this, b));
    }
}
