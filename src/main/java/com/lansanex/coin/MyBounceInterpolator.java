/*
 * Maps animation time to a damped, oscillating progress value that settles at 1.
 */
package com.lansanex.coin;

import android.view.animation.Interpolator;

class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * Returns 1 - e^(-t/amplitude) * cos(frequency * t); at t = 0 this is 0, and the swing around
     * 1 shrinks as t grows.
     */
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
