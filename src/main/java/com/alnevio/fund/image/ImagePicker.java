/*
 * Runs a capture-or-pick, then square-crop flow through system activities and reports the cropped
 * file. takePhoto or pickImage starts the camera or gallery, and the host must forward its
 * onActivityResult here. A camera shot is first straightened on disk by its EXIF rotation. Either
 * source is then cropped into imageFile, and the crop result reaches the listener together with
 * imageFile.
 */
package com.alnevio.fund.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照或选择图片
 * 
 */
public class ImagePicker {
	
    /**
     * These codes tell the three returns apart in onActivityResult, so a host must not reuse them
     * for its own requests.
     */
    private final static int REQUEST_CAMERA = 100;
    private final static int REQUEST_PICKER = 101;
    private final static int REQUEST_CROP = 102;
    
	private ImagePickerCallback listener;
    
    protected Activity activity;
    private Fragment fragment;
    protected File imageFile;
    protected int outputWidth;
    protected int outputHeight;
    private int rotation;
    
    public ImagePicker(Activity activity, File imageFile) {
    	this.activity = activity;
    	// The constructor leaves fragment null, so every launch here goes through activity.
    	this.fragment = null;
    	this.imageFile = imageFile;
        
        // Crop output defaults to 150 by 150 pixels; subclasses can change these protected fields.
        this.outputWidth = 150;
        this.outputHeight = 150;
    }
    
	public final void setListener(ImagePickerCallback listener) {
		this.listener = listener;
	}

	public final void onActivityResult(int reqCode, int resCode, Intent data) {
		// Cancelled or failed results are ignored for all three request codes, so the listener
		// never hears about them.
		if (resCode == Activity.RESULT_OK) {
			if (reqCode == REQUEST_CAMERA) {
				
				if (imageFile != null) {
					rotation = readExifRotation(imageFile.getPath());
					if (rotation != 0) {
						Bitmap rotatedBitmap = decodeRotatedBitmap(imageFile, rotation);
						FileOutputStream fos = null;
						try {
							// Overwrites the photo with the rotated, half-size bitmap, saved as
							// JPEG at quality 100, before cropping.
							fos = new FileOutputStream(imageFile);
							rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							if (fos != null) {
								try {
									fos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						if (rotatedBitmap != null && !rotatedBitmap.isRecycled()) {
							rotatedBitmap.recycle();
						}
						rotation = 0;
					}
					// Camera photos are cropped in place, because source and output are both
					// imageFile.
					cropImage(Uri.fromFile(imageFile), imageFile, outputWidth, outputHeight);
				}
			} else if (reqCode == REQUEST_PICKER) {
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						cropImage(uri, imageFile, outputWidth, outputHeight);
					}
				}
		    } else if (reqCode == REQUEST_CROP) {
				if (listener != null) {
					// Passes data as returned, which may be null, along with imageFile, the file
					// the crop was told to write.
					listener.onResult(data, imageFile);
				}
			}
		}
	}

	/**
     * 获取图片旋转角度
     */
	private static int readExifRotation(String imagePath) {
        int degree = 0;
        ExifInterface exifInterface = null;
        try {
                exifInterface = new ExifInterface(imagePath);
        } catch (IOException e) {
                e.printStackTrace();
        }
        if (exifInterface != null) {
            // Only the three pure rotations map to degrees. Flips, transposes, normal and unknown
            // all give 0, and so does a file ExifInterface cannot open.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0); // 0表示unknown
            switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            default:
                break;
            }
        }
       return degree;
	}

	/**
     * 缩小图片大小，旋转图片</br>
     * 
     * @param targetFile
     *            bitmap 文件
     * @param degree
     *            旋转角度
     * @return Bitmap
     */
	private static Bitmap decodeRotatedBitmap(File targetFile, int degree) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = false;
		// inSampleSize 2 halves each side. A 4000x3000 photo decodes to 2000x1500, and a 90 degree
		// turn then makes it 1500x2000.
		opt.inSampleSize = 2;
		Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(targetFile.getPath(), opt);
		
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		// 注意OOM
		try {
			// The source is recycled only after the rotated copy exists. On OutOfMemoryError the
			// half-size, unrotated bitmap is returned instead.
			Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			bitmap.recycle();
			bitmap = bmp;
		} catch (OutOfMemoryError oome) {
			// 内存不足时返回未旋转的图片
		}
		return bitmap;
	}
	
    /**
     * 相册
     */
    public final void pickImage() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (fragment != null) {
            	fragment.startActivityForResult(intent, REQUEST_PICKER);
            } else {
            	activity.startActivityForResult(intent, REQUEST_PICKER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 照相
     */
    public final void takePhoto() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            // The camera saves the full photo to imageFile instead of returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
            if (fragment != null) {
            	fragment.startActivityForResult(intent, REQUEST_CAMERA);
            } else {
            	activity.startActivityForResult(intent, REQUEST_CAMERA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 裁剪
     */
    private void cropImage(Uri uri, File outputFile, int outWidth, int outHeight) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");

            intent.putExtra("crop", "true");
            // aspectX,aspectY是宽高的比例,1:1正方形
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX,outputY是裁剪图片宽高
            intent.putExtra("outputX", outWidth);
            intent.putExtra("outputY", outHeight);
            intent.putExtra("noFaceDetection", true); // no face detection

            // With return-data false and EXTRA_OUTPUT set, the crop activity is asked to write a
            // JPEG to outputFile rather than put the bitmap in the Intent.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));

            if (fragment != null) {
            	fragment.startActivityForResult(intent, REQUEST_CROP);
            } else {
            	activity.startActivityForResult(intent, REQUEST_CROP);
            }
        } catch (Exception e) {
            // Any failure to start the crop, such as no activity handling the action, shows a
            // toast saying the phone cannot crop images.
            e.printStackTrace();
            UiHelper.showToast(activity, false, "很抱歉，您的手机不支持图片剪切功能!");
        }
    }

    /**
     * onActivityResult calls this only after a crop returns RESULT_OK.
     */
    public interface ImagePickerCallback {
    	void onResult(Intent data, File targetFile);
    }
}
