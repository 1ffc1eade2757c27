/*
 * Keeps one lazily created icon Typeface for the app. getTypeface first asks the optional
 * TypefaceProvider for ICON_FONT, then falls back to fonts/iconfont.ttf in assets. The result is
 * cached until setTypefaceProvider resets it.
 */
package com.peldavik.base.ui.view.font;

import android.graphics.Typeface;

import com.peldavik.base.util.AppContext;

/**
 * 图标字体管理
 *
 * <p>优先用下载的字体（由TypefaceProvider按名称提供），没有时用assets里打包的字体</p>
 */
public class FontManager
{
    /**
     * 字体名称，也是assets/fonts下的文件名（不含扩展名）
     */
    public static final String ICON_FONT = "iconfont";

    public interface TypefaceProvider
    {
        Typeface getTypeface(String fontName);
    }

    private static final FontManager INSTANCE = new FontManager();

    private TypefaceProvider typefaceProvider;
    private Typeface typeface;

    public static FontManager getInstance() {
        return INSTANCE;
    }

    /**
     * 设置下载字体的来源，之前加载过的字体作废
     */
    public void setTypefaceProvider(TypefaceProvider provider) {
        typefaceProvider = provider;
        // Dropping the cached font makes the next getTypeface call consult the new provider.
        typeface = null;
    }

    public Typeface getTypeface() {
        if (typeface == null) {
            // A missing provider and a provider that returns null both lead to the bundled asset
            // font.
            Typeface provided = typefaceProvider == null ? null : typefaceProvider.getTypeface(ICON_FONT);
            typeface = provided != null ? provided
                    : Typeface.createFromAsset(AppContext.getContext().getAssets(), "fonts/" + ICON_FONT + ".ttf");
        }
        return typeface;
    }
}
