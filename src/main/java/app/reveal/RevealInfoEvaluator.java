/*
 * Interpolates reveal centre and radius linearly between two RevealInfo values for property
 * animation, writing into one reused instance.
 */
package app.reveal;

import android.animation.TypeEvaluator;

public final class RevealInfoEvaluator implements TypeEvaluator {
    // Shared instance that is filled in and returned by every evaluate call.
    public final RevealInfo result = new RevealInfo();

    public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        RevealInfo start = (RevealInfo)  startValue;
        RevealInfo end   = (RevealInfo) endValue;
        // Each field is end times fraction plus start times (1 - fraction); for example fraction
        // 0.25 with start radius 0 and end radius 100 gives 25.
        float inverse = 1.0F - fraction;

        result.centerX = end.centerX * fraction + start.centerX * inverse;
        result.centerY = end.centerY * fraction + start.centerY * inverse;
        result.radius = fraction * end.radius + inverse * start.radius;

        return result;
    }
}
