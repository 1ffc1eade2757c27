/*
 * Callback that receives a new position as an int.
 */
package com.peldavik.house.secondhouse;

interface PositionListener {
    void onPositionChanged(int position);
}
