// Stand-in for MPAndroidChart 3.0 (not served): a radar chart data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends IDataSet<RadarEntry> {
    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();
}
