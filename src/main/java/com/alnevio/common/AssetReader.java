/*
 * Reads a bundled asset as text. readAsset opens the named asset through the context's
 * AssetManager and hands the stream to readStream, which copies it in 8K-char chunks into a
 * StringWriter; readAsset then closes the stream itself. A failure to open gives "", and a read
 * error gives whatever was read before it.
 */
package com.alnevio.common;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public final class AssetReader {

    /**
     * reads an asset file as text, "" on failure
     */
    public static String readAsset(Context context, String fileName) {
        AssetManager assets = context.getAssets();
        InputStream is = null;
        // Stays "" when open throws, since the empty catch leaves it untouched.
        String ret = "";
        try {
            is = assets.open(fileName);
            ret = readStream(is);
        } catch (Exception e) {
        } finally {
            // is is null here only when open threw, so there is nothing to close.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    private static String readStream(InputStream is) {
        if (is == null) {
            return "";
        }

        Writer writer = new StringWriter();

        char[] buffer = new char[1024 * 8];
        Reader reader;
        try {
            // InputStreamReader without a charset argument decodes with the platform default
            // charset.
            reader = new BufferedReader(new InputStreamReader(is));

            int n;
            // read returns -1 at end of stream; n is how many chars this pass filled, so only
            // buffer[0..n) is written.
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On a read error the loop stops, and the text copied so far is still returned.
            e.printStackTrace();
        }

        return writer.toString();
    }

}
