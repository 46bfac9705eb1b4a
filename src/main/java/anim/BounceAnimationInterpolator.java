/*
 * Maps animation time t to 1 - e^(-t/amplitude)·cos(frequency·t), which starts at 0 and swings
 * around 1 as the exponential decays.
 */
package anim;

import android.view.animation.Interpolator;

/**
 * A damped spring: overshoots and settles, with the given amplitude and frequency.
 */
public class BounceAnimationInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public BounceAnimationInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // With amplitude 0.2 and frequency 20, t 0.16 gives about 1.45, an overshoot; amplitude
        // must be positive for the swing to shrink.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
