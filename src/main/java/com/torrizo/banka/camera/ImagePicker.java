/*
 * Starts the system camera and crop activities and routes their results through one handler.
 * capture() launches the camera with request code 100, writing to outputFile. The hosting activity
 * must forward its results to onActivityResult, which sends a captured file (100) or a picked Uri
 * (101) to crop(), and crop() relaunches with code 102. The final 102 result goes to the
 * registered ResultCallback, so the callback must be set before the crop finishes.
 */
package com.torrizo.banka.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.torrizo.banka.rp.utils.AppUtils;

import java.io.File;

public abstract class ImagePicker
{
    public interface ResultCallback
    {
        void onResult(Intent intent);
    }

    protected Activity activity;
    protected File     outputFile;
    protected int      outputX;
    protected int      outputY;
    /**
     * Chooses the crop's return-data extra; the constructor sets it to true.
     */
    private boolean    returnData;
    private ResultCallback  listener;

    public ImagePicker(Activity activity, File outputFile, int outputX,
            int outputY)
    {
        this.activity = activity;
        this.outputFile = outputFile;
        this.outputX = outputX;
        this.outputY = outputY;
        returnData = true;
    }

    public final void setResultCallback(ResultCallback listener)
    {
        this.listener = listener;
    }

    /**
     * Results other than RESULT_OK, and unknown request codes, are dropped with no callback.
     */
    public final void onActivityResult(int requestCode, int resultCode,
            Intent data)
    {
        if (Activity.RESULT_OK == resultCode)
        {
            if (100 == requestCode)
            {
                // Crops the file the camera wrote in place, since the source and the destination
                // are the same file.
                if (null != outputFile)
                {
                    crop(Uri.fromFile(outputFile), outputFile, outputX,
                            outputY);
                }

            }
            else if (101 == requestCode)
            {
                if (null != data)
                {
                    // A 101 result with no data or no Uri is ignored silently.
                    Uri uri = data.getData();
                    if (null != uri)
                    {
                        crop(uri, outputFile, outputX, outputY);
                    }
                }
            }
            else if (102 == requestCode)
            {
                // Passes the raw crop result Intent through; with return-data set, the image may
                // be carried in its extras.
                if (null != listener)
                {
                    listener.onResult(data);
                }
            }
        }
    }

    /**
     * Any failure to launch the camera is only logged, so the caller gets no result and no error.
     */
    public final void capture()
    {
        try
        {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
            activity.startActivityForResult(intent, 100);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void crop(Uri uri, File outputFile, int outputX, int outputY)
    {
        try
        {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            // An aspect of 1:1 asks for a square crop; outputX and outputY set the pixel size.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
            intent.putExtra("noFaceDetection", true); // no face detection
            if (returnData)
            {
                intent.putExtra("return-data", true);
            }
            else
            {
                intent.putExtra("return-data", false);
            }

            intent.putExtra("outputFormat", "JPEG");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
            // Uses request code 102, so the result comes back to the callback branch of
            // onActivityResult.
            activity.startActivityForResult(intent, 102);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // When no activity handles the crop action, the user sees a toast instead of an
            // exception.
            AppUtils.showToast(activity, "很抱歉，您的手机不支持图片剪切功能!");
        }
    }

}
