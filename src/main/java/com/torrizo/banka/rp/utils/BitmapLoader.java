/*
 * Downloads an image over HTTP into a cache file, decodes that file into a Bitmap scaled down to
 * roughly 16K pixels, and can also convert a Bitmap to PNG bytes. downloadBitmap drives the path:
 * it streams the response into the file through copyStream, resets the shared sampled flag, and
 * calls decodeFile. decodeFile reads the file twice, first for dimensions only and then for pixels
 * using the factor from computeSampleSize. Failures are printed or ignored rather than thrown, and
 * downloadBitmap and decodeFile return null when they catch one.
 */
package com.torrizo.banka.rp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class BitmapLoader {
  
  /**
   * Static flag shared by all calls. decodeFile computes a sample size only while it is false;
   * otherwise inSampleSize keeps its default and the image decodes at full size.
   */
  private static boolean sampled;
  /**
   * 根据网络地址下载图片并获取bitmap
   * @param imagePath：图片网络地址
   * @param file：缓存文件
   */
  public static Bitmap downloadBitmap(String imagePath, File file) {
    HttpURLConnection httpManager = null;
    InputStream inputStream = null;
    OutputStream outputStream = null;
    try {
      URL url = new URL(imagePath);
      // The connection is wrapped by the NBS instrumentation; a URL that does not open an
      // HttpURLConnection fails the cast and ends in the null return below.
      httpManager = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
      //设置网络数据读取时间30秒
      httpManager.setConnectTimeout(30000);
      httpManager.setReadTimeout(30000);
      httpManager.setInstanceFollowRedirects(true);
      inputStream = httpManager.getInputStream();
      // The cache file is overwritten. copyStream swallows read and write errors, so a truncated
      // file can still reach decodeFile.
      outputStream = new FileOutputStream(file);
      //从网络中读取数据并缓存
      copyStream(inputStream, outputStream);
      // Cleared before decodeFile runs, so the sample-size branch there runs after any download.
      sampled = false;
      //根据缓存文件设置对应的bitmap
      return decodeFile(file);
    } catch (Exception e) {
      e.printStackTrace();
      // A bad URL, a timeout, an HTTP error stream or a failed cast all return null here.
      return null;
    } finally {
      // Resources close in order: output, then input, then disconnect. An IOException in this
      // block skips the steps that follow it.
      try {
        //存储完毕之后关闭文件流，文件网络流，链接Http接口
        if (outputStream != null) {
          outputStream.close();
        }
        if (inputStream != null) {
          inputStream.close();
        }
        if (httpManager != null) {
          httpManager.disconnect();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * 根据文件对象设置为bitmap类型值
   * @param f
   *      文件对象值
   * @return 
   *      Bitmap对象
   */
  private static Bitmap decodeFile(File f) {
    Bitmap b = null;
    try {
      //获取文件图片属性
      BitmapFactory.Options o = new BitmapFactory.Options();
      // The bounds-only pass fills outWidth and outHeight without allocating pixels, and
      // computeSampleSize needs both values.
      o.inJustDecodeBounds = true;
      NBSBitmapFactoryInstrumentation.decodeStream(new FileInputStream(f), null, o);
      if (!sampled) {  //采样没有进行
        o.inSampleSize = computeSampleSize(o);
      }
      o.inJustDecodeBounds = false;
      // A fresh stream is opened because the bounds pass has already consumed the first one.
      b = NBSBitmapFactoryInstrumentation.decodeStream(new FileInputStream(f), null, o);
    } catch (Exception e) {
      //do nothing
    }
    // Null when either pass throws, since the exception is discarded.
    return b;
  }
  
  private static void copyStream(InputStream inputStream, OutputStream outputStream) {
    try {
      //暂时缓存的字节数组
      byte[] buffer = new byte[1024];
      int count = 0;
      // Reads up to 1024 bytes per pass until end of stream and writes exactly count bytes, so a
      // short final read copies no stale buffer data.
      while ((count = inputStream.read(buffer, 0, buffer.length)) != -1) {
        outputStream.write(buffer, 0, count);  //将数据写入输出流
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * 计算图片采样比例，对图片进行等比例缩小
   * @param options
   *      已解析出图片尺寸的选项
   * @return
   *      采样比例
   */
  private static int computeSampleSize(BitmapFactory.Options options) {
    int maxNumOfPixels = 16 * 1024;   //像素数量 16K
    // The factor is chosen so that the scaled width times height stays near 16384 pixels. For
    // example, 1000x800 gives sqrt(800000/16384) = 6.99, which rounds up to 7.
    int sampleSize = (int) Math.ceil(Math.sqrt((double) options.outWidth * options.outHeight / maxNumOfPixels));   //限定了像素的大小
    if (sampleSize > 8) {
      // Rounds up to a multiple of 8: for 4000x3000 the ceiling is 28, then (28+7)/8*8 = 32.
      sampleSize = (sampleSize + 7) / 8 * 8;  //大于8时取8的倍数
    } else {
      // Rounds up to a power of two, so 7 becomes 8 and 3 becomes 4. A ceiling of 0 or 1, from
      // tiny or zero-sized images, stays 1.
      int n = 1;
      while (n < sampleSize) {
        n <<= 1;
      }
      sampleSize = n;
    }
    return sampleSize;
  }

  /**
   * Encodes as PNG, which ignores the quality of 100 because it is lossless. Returns null for a
   * null bitmap or when compress throws.
   */
  public static byte[] bitmapToBytes(Bitmap avatar) {
    byte[] bytes = null;
    try {
      if (avatar != null) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        avatar.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        bytes = outputStream.toByteArray();
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (avatar != null) {
        try {
          // The input bitmap is recycled even after a failure, so callers must not draw or reuse
          // it after this call.
          avatar.recycle();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return bytes;
  }
}
