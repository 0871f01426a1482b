/*
 * Stand-in for the design library's AppBarLayout (not served): a vertical LinearLayout that holds
 * the title bar, with its Behavior type.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {

        public Behavior() {
            super();
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
