/*
 * Stand-in for com.github.lzyzsd.randomcolor.RandomColor (no jar served): a random bright colour
 * from a random hue with high saturation and brightness.
 */
package com.github.lzyzsd.randomcolor;

import android.graphics.Color;

import java.util.Random;

public class RandomColor {

    private final Random random = new Random();

    public int randomColor() {
        float[] hsv = {random.nextInt(360), 0.55f + random.nextFloat() * 0.45f,
                0.7f + random.nextFloat() * 0.3f};
        return Color.HSVToColor(hsv);
    }
}
