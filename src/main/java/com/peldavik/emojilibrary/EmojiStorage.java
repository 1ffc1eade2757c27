/*
 * Gives the root folder for emoji files, an emoji directory inside the app's private files
 * directory, with no trailing separator.
 */
package com.peldavik.emojilibrary;

import com.peldavik.common.utilCode.util.CommonUtils;

import java.io.File;

/**
 * 表情文件的存储位置：应用私有目录下的 emoji，每组表情一个子目录
 */
public final class EmojiStorage {

    private EmojiStorage() {
    }

    public static String getBaseDir() {
        return CommonUtils.getContext().getFilesDir().getAbsolutePath() + File.separator + "emoji";
    }
}
