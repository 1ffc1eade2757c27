/*
 * Returns the context stored by AppContext.init, or null before it runs.
 */
package com.peldavik.base.util;

import android.content.Context;

/**
 * 应用上下文
 */
public class ContextHolder
{
    public static Context getContext() {
        return AppContext.getContext();
    }
}
