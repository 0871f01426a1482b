/*
 * Creates an ImagePicker whose capture and crop output goes to a new, uniquely named file in a
 * folder on external storage, with the crop size defaulting to 200 on either axis when zero is
 * passed.
 */
package com.torrizo.banka.camera;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.util.Random;

public final class CameraPicker extends ImagePicker
{
    public CameraPicker(Activity activity, int outputX, int outputY)
    {
        // Each zero size is replaced on its own, so (0, 300) crops to 200x300.
        super(activity, newPhotoFile(), outputX == 0 ? 200 : outputX,
                outputY == 0 ? 200 : outputY);
    }

    private static File newPhotoFile()
    {
        File parent = Environment.getExternalStorageDirectory();
        File imageDir = new File(parent, "51banka");

        if (!imageDir.exists())
        {
            imageDir.mkdirs();
        }
        // The file name is the current millis plus a dash and a random 0–999 suffix, with no
        // extension.
        String timeTag = System.currentTimeMillis() + "-"
                + new Random().nextInt(1000);
        File imageFile = new File(imageDir, timeTag);
        return imageFile;
    }
}
