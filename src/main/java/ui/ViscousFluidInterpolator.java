/*
 * Eases a 0–1 input through an exponential approach curve, scaled so an input of 1 maps to 1.
 */
package ui;

import android.view.animation.Interpolator;

public final class ViscousFluidInterpolator implements Interpolator {
    /**
     * Declaration order matters: START_OFFSET reads this factor, which scales viscousFluid(1) to
     * 1.
     */
    public static final float NORMALIZATION_FACTOR = 1.0F / viscousFluid(1.0F);
    public static final float START_OFFSET = 1.0F - viscousFluid(1.0F) * NORMALIZATION_FACTOR;

    public static float viscousFluid(float x) {
        x *= 8.0F;
        if (x < 1.0F) {
            // At 0 the exponential term is 1, so the result is 0; at 1 the other branch returns
            // exactly start.
            x -= (1.0F - (float)Math.exp((double)(-x)));

        } else {
            final float start = 0.36787945F;
            x = (1.0F - (float)Math.exp((double)(1.0F - x))) * 0.63212055F + start;
        }

        return x;
    }

    @Override
    public final float getInterpolation(float input) {
        float interpolated = viscousFluid(input) * NORMALIZATION_FACTOR;

        // Input 0 yields 0 and skips the offset, keeping the curve anchored at the origin.
        return interpolated > 0.0F ? interpolated + START_OFFSET : interpolated;
    }
}
