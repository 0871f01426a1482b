/*
 * Stand-in for the support library's AppCompatDelegate (appcompat-v7, not served). The platform
 * inflates vector drawables from resources itself, so the switch is only kept.
 */
package android.support.v7.app;

public abstract class AppCompatDelegate {

    private static boolean compatVectorFromResourcesEnabled;

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        compatVectorFromResourcesEnabled = enabled;
    }

    public static boolean isCompatVectorFromResourcesEnabled() {
        return compatVectorFromResourcesEnabled;
    }
}
