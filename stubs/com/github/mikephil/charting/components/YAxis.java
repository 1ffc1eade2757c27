// Stand-in for MPAndroidChart 3.0 (not served): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
