// Stand-in for MPAndroidChart 3.0 (not served): the description text (none is drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
