/*
 * Describes one emoji pack: its display name, the subdirectory that holds its images, whether it
 * is built in, and its sort position. Only the directory and the position are read back.
 */
package com.peldavik.emojilibrary;

/**
 * 一组表情，对应存储目录下的一个子目录；index 为排序位置
 */
public class EmojiPack {

    private final String name;
    private final String dirName;
    /** 是否为本地内置表情 */
    private final boolean local;
    private final int index;

    public EmojiPack(String name, String dirName, boolean local, int index) {
        this.name = name;
        this.dirName = dirName;
        this.local = local;
        this.index = index;
    }

    public String getDirName() {
        return dirName;
    }

    public int getIndex() {
        return index;
    }
}
