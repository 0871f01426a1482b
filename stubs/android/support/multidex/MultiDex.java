/*
 * Stand-in for the support library's MultiDex (its AAR is not served). Robolectric and a JVM load
 * every class from the classpath, so there are no secondary dex files to install: install() only
 * checks that it is given a context, as the library does.
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    public static void install(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
    }
}
