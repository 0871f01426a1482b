/*
 * Uploads a picked avatar image and then saves the returned URL on the user's profile, with the
 * network work off the UI thread. onPreExecute shows a progress dialog. doInBackground re-encodes
 * the file as PNG, uploads it, takes the first returned URL into the avatarUrl field and calls
 * updateUserInfo. onPostExecute reads that field after the background step has filled it. On
 * success it shows the new avatar, updates and persists the session's UserInfo, and deletes every
 * other file in the avatar's folder; otherwise it shows an error toast.
 */
package com.alnevio.fund.activities.me;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alnevio.fund.R;
import com.alnevio.fund.api.UserApi;
import com.alnevio.fund.data.db.storage.UserInfoStore;
import com.alnevio.fund.data.model.BaseHttpResponse;
import com.alnevio.fund.data.model.account.UploadAvatarResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.image.AvatarPicker;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public final class AvatarUploadTask extends AsyncTask
{
    private Activity activity;

    private ImageView avatarView;

    private String avatarUrl;

    private File avatarFile;

    private Dialog progressDialog;

    public AvatarUploadTask(Activity activity, ImageView avatarView, File avatarFile)
    {
        // The file must still exist when doInBackground runs, because uploadAvatar checks it only
        // then and otherwise returns null.
        super();
        this.activity = activity;
        this.avatarView = avatarView;
        this.avatarFile = avatarFile;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        progressDialog = UiHelper.showProgressDialog(activity, null, activity.getString(R.string.rp_submiting_data));
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // 1. upload avatar, 2. update user info
        return uploadAvatar((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        BaseHttpResponse responseObj = (BaseHttpResponse) result;

        // The progress dialog is dismissed whatever the outcome, so the screen never stays
        // blocked.
        super.onPostExecute(responseObj);

        UiHelper.dismissDialog(progressDialog);
        if (responseObj == null)
        {
            // A null result covers a missing file, an exception, a failed upload and a failed
            // profile update, so all of these show the same network-error toast.
            UiHelper.showToast(activity, true, R.string.rp_network_error);
        }
        else
        {
            if (responseObj.getCode() == 0)
            {
                // avatarUrl is set only when the upload succeeded, so a code 0 here means both the
                // upload and the profile update went through.
                if (avatarUrl != null)
                {
                    AvatarPicker.loadAvatar(activity, avatarView, avatarUrl);
                    UserInfo userInfo = UserSession.getInstance().getUserInfo();
                    if (userInfo != null)
                    {
                        userInfo.setAvatarUrl(avatarUrl);
                        // The session's UserInfo object was changed in place just above, so
                        // listeners run after the new URL is already on it, but before the change
                        // is saved.
                        UserSession.getInstance().getEventDispatcher().dispatchEvent(17, null, null);

                        // The updated info is serialised to JSON and stored, so the new avatar URL
                        // survives a restart.
                        String newUserInfo = UserApi.userInfoToJson(userInfo);
                        UserInfoStore.saveCurrentUserInfo(activity, newUserInfo);
                        UserSession.getInstance().setUserInfo(userInfo);

                        // delete old avatar files
                        File curAvatarFile = avatarFile;
                        File pFile = curAvatarFile.getParentFile();
                        if (pFile.isFile())
                        {
                            curAvatarFile.delete();
                        }
                        else if (pFile != null)
                        {
                            // Every file beside the current avatar in its folder is deleted, so
                            // only the newest avatar file stays; files are compared by their full
                            // path.
                            File[] files = pFile.listFiles();
                            if (files != null)
                            {
                                for (File tempFile : files)
                                {
                                    if (!(curAvatarFile.getPath().equals(tempFile.getPath())))
                                    {
                                        tempFile.delete();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                // A non-zero code can only come from updateUserInfo, because a failed upload
                // leaves the response null.
                UiHelper.showToast(activity, true, responseObj.getMsg());
            }
        }
    }

    private BaseHttpResponse uploadAvatar(String... params)
    {
        // userId and token are used only for the profile update after a successful upload, not for
        // the upload itself.
        String userId = params[0];
        String token = params[1];

        BaseHttpResponse response = null;

        if (avatarFile.exists())
        {
            try
            {
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(avatarFile.getPath());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Re-encoding to PNG is lossless, so the uploaded bytes keep the decoded image's
                // full quality whatever the source format was.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100 /* ignored for PNG */, baos);
                UploadAvatarResponse res = UserApi.uploadAvatar(new ByteArrayInputStream(baos.toByteArray()));
                if (bitmap != null && !bitmap.isRecycled())
                {
                    bitmap.recycle();
                }

                // Only code 0 counts as a successful upload; any other code leaves response null,
                // which is reported as a network error.
                if (res != null && res.getCode() == 0)
                {
                    List<String> list = res.getUrlList();
                    if (list != null && list.size() > 0)
                    {
                        // Only the first URL in the list is used, and it is stored before the
                        // profile update so onPostExecute can apply it.
                        avatarUrl = list.get(0);
                        response  = UserApi.updateUserInfo(userId, token, avatarUrl);
                    }
                }
            }
            catch (Exception e)
            {
                // Any exception during decode, upload or update is only logged, and the null
                // response reaches onPostExecute.
                e.printStackTrace();
            }
        }

        return response;
    }
}
