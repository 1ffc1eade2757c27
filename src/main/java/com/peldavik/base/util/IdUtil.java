/*
 * Hands out view ids from View.generateViewId, which avoids ids assigned by the build tools.
 */
package com.peldavik.base.util;

import android.view.View;

/**
 * 视图id
 */
public class IdUtil
{
    /**
     * 新的视图id
     */
    public static int generateId() {
        return View.generateViewId();
    }
}
