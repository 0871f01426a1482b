/*
 * Stand-in for the support library's ViewPropertyAnimatorUpdateListener (support-v4 r7 has none).
 */
package android.support.v4.view;

import android.view.View;

public interface ViewPropertyAnimatorUpdateListener {

    void onAnimationUpdate(View view);
}
