/*
 * Describes a view placed next to a highlighted target in a guide overlay: getView builds it,
 * getAnchor and getFitPosition place it, and the two offsets shift it.
 */
package com.peldavik.base.ui.view.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上贴在目标视图旁的内容
 */
public interface GuideComponent {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    /**
     * 相对目标的方位，ANCHOR_*
     */
    int getAnchor();

    /**
     * 与目标的对齐方式，FIT_*
     */
    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
