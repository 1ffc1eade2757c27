// Stand-in for MPAndroidChart 3.0 (not served): one value of a radar chart (its x is its index).
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
