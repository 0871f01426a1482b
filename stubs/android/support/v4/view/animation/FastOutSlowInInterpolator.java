/*
 * Stand-in for the support library's FastOutSlowInInterpolator (support-v4 r7 has none): the
 * material standard curve, cubic Bezier (0.4, 0) (0.2, 1), on the platform PathInterpolator.
 */
package android.support.v4.view.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator implements Interpolator {

    private final Interpolator curve = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
