/*
 * Runs on the worker thread that AppUtils.saveQrImage starts. It downloads the image at url into a
 * temporary PNG, inserts a decoded copy into the system gallery through MediaStore and looks up
 * the gallery file's path. It then deletes the temporary file and posts either ImageSavedNotifier
 * or ImageSaveErrorNotifier to the handler, so all user feedback happens on the main thread. The
 * four fields are set once and are read by both notifiers.
 */
package com.alnevio.fund.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;

import com.alnevio.fund.http.HttpRequests;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

/**
 * 下载图片并保存到系统相册
 */
final class ImageSaveTask implements Runnable {
	
	final String url;
	final String fileName;
	final Context context;
	final Handler handler;
	
	ImageSaveTask(String url, String fileName, Context context, Handler handler){
		this.url = url;
		this.fileName = fileName;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public final void run() {
		// An empty url or file name returns at once, and no notifier is posted.
		if (StringUtils.isEmpty(url) || StringUtils.isEmpty(fileName)) {
			return ;
		}
		String path = "";
		// The temporary file goes in a 51RP folder, on external storage when it is mounted and
		// otherwise in the cache. A leftover file with the same name is removed first.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			path = Environment.getExternalStorageDirectory()+File.separator+"51RP"+File.separator+ fileName + ".png";
		} else {
			path = context.getCacheDir().getAbsolutePath()+File.separator+"51RP"+File.separator+ fileName + ".png";
		}
		File file = new File(path);
		file.getParentFile().mkdirs();
		if (file.exists()) {
			file.delete();
		}
		
		HttpEntity entity = null;
		FileOutputStream fos = null;
		try {
			entity = HttpRequests.getEntity(url);
			if (entity != null) {
				entity.getContentLength();
				InputStream is = entity.getContent();
				byte[] tmp = new byte[1024];
				int len = 0;
				if (is != null) {
					fos = new FileOutputStream(file);
					// The download is copied in 1 KB chunks until read returns zero or less.
					while ((len = is.read(tmp)) > 0) {
						fos.write(tmp, 0, len);
					}
				}
			}
			
			// 保存图片到系统相册
			Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(
					context.getContentResolver(), 
					NBSBitmapFactoryInstrumentation.decodeFile(path), "人品保卫战", ""));
			// A failed gallery insert goes through the catch block, which posts the error
			// notifier.
			if (uri == null) {
				throw new Exception();
			}
			
			// 图片存储路径
			String msg = "";
			Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null) {
				try {
					// The gallery path is taken only when the query returns exactly one row;
					// otherwise msg stays empty and the success notifier shows nothing.
					if (cursor.getCount() == 1 && cursor.moveToFirst()) {
						msg = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					cursor.close();
				}
			}
				
			// The temporary download is removed once the gallery holds its own copy.
			if (file.exists()) {
				file.delete();
			}
			
			final String tStr = msg;
			handler.post(new ImageSavedNotifier(this, tStr));
		} catch (Exception e) {
			e.printStackTrace();
			handler.post(new ImageSaveErrorNotifier(this));
		} finally {
			// Closing the stream and consuming the entity in finally releases the file and the
			// HTTP content on both the success path and the failure path.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (entity != null) {
				try {
					// 如果download完毕后就没有什么需要再做的，那么可以放到finally中。
					entity.consumeContent();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

	}
}
