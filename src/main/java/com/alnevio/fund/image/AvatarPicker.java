/*
 * Specializes ImagePicker for user avatars. It chooses a fresh target file, registers itself as
 * the picker's listener, and forwards usable crop results to the callback set through setCallback.
 * A static helper shows a remote avatar, or the default drawable when there is none.
 */
package com.alnevio.fund.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import com.alnevio.fund.R;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;

import java.io.File;
import java.util.Random;

/**
 * 用户头像拍照、选择图片
 * 
 */
public final class AvatarPicker extends ImagePicker implements ImagePicker.ImagePickerCallback {
	
	private ImagePickerCallback callback;
    
	public AvatarPicker(Activity activity) {
    	super(activity, buildAvatarFile(activity));
		setListener(this);
	}
    
    private static File buildAvatarFile(Activity activity) {
    	File avatarDir, avatarFile;
		// When external storage is mounted, avatars go under 51RP/avatar on it. Otherwise they go
		// in an avatar folder inside the app's cache dir.
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			String path = "51RP/avatar";
			avatarDir = new File(sdcardDir, path);
			if (!avatarDir.exists()) {
				avatarDir.mkdirs();
			}
		} else {
			avatarDir = activity.getCacheDir();
			avatarDir = new File(avatarDir, "avatar");
			if (!avatarDir.exists()) {
				avatarDir.mkdirs();
			}
		}
		// Names such as "<millis>-417", with a random suffix from 0 to 999, normally give each new
		// picker a file that has not been used before.
		String fileName = System.currentTimeMillis() + "-" + new Random().nextInt(1000);
		avatarFile = new File(avatarDir, fileName);
		return avatarFile;
    }
    
	@Override
	public final void onResult(Intent data, File targetFile) {
		// 读取头像错误时
		if (data == null) {
			Logger.debug();;
			return;
		} else if (data.getExtras() == null && targetFile == null) {
			Logger.debug();;
			return;
		}
		if (callback != null) {
			callback.onResult(data, targetFile);
		}
	}
	
	public final void setCallback(ImagePickerCallback cb) {
		callback = cb;
	}

	/**
	 * 加载头像
	 */
	public static void loadAvatar(Context context, ImageView imageView, String avatarUrl) {
		if (!StringUtils.isEmpty(avatarUrl)) {
			// Any value starting with "http", which includes https, is loaded through the image
			// loader with the default drawable as placeholder. Every other value shows the default
			// drawable.
			if (avatarUrl.startsWith("http")) {
				com.novoda.imageloader.core.ImageManager imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(context);
				imageView.setTag(com.novoda.imageloader.core.model.ImageTagFactory.newInstance(context, R.drawable.ic_rp_me_avater_default)
						.build(avatarUrl, context.getApplicationContext()));
				imageLoader.getLoader().load(imageView);
			} else {
				imageView.setImageResource(R.drawable.ic_rp_me_avater_default);
			}
		} else {
			imageView.setImageResource(R.drawable.ic_rp_me_avater_default);
		}
	}
}
