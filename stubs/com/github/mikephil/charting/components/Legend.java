// Stand-in for MPAndroidChart 3.0 (not served): the legend (not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
