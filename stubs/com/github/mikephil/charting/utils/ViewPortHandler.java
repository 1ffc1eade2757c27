// Stand-in for MPAndroidChart 3.0 (not served): the chart's content area, handed to value formatters.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
