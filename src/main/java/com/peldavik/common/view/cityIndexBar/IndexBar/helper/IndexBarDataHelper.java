/*
 * Derives index letters for list items and sorts the items. convert writes, for each item that
 * wants pinyin, the first letters of its target text and a one-letter tag. sortSourceData and
 * getSortedIndexDatas both call convert first, then either order the items or collect their
 * distinct tags. firstLetters maps characters through GB2312 area-position codes, so only
 * characters inside the SEC_POS ranges get a letter.
 */
package com.peldavik.common.view.cityIndexBar.IndexBar.helper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import indexbar.IndexBarItem;

/**
 * 索引数据处理：取拼音首字母作为索引字母，按字母排序，列出出现过的字母
 */
public class IndexBarDataHelper {

    /**
     * GB2312 一级汉字按拼音排列：各字母起始汉字的区位码（区号*100+位号），最后一个为一级汉字的结束
     */
    private static final int[] SEC_POS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * There are 23 letters against 24 bounds in SEC_POS, so SEC_POS[i + 1] in the lookup loop
     * always exists.
     */
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * 为需要拼音的数据填写索引字母
     */
    public IndexBarDataHelper convert(List<? extends IndexBarItem> datas) {
        if (datas == null) {
            return this;
        }
        for (IndexBarItem item : datas) {
            if (item.isNeedToPinyin()) {
                String target = item.getTarget();
                String pinyin = firstLetters(target == null ? "" : target);
                item.setBaseIndexPinyin(pinyin);
                // The tag is the first character of the pinyin string. An empty target, or one
                // that does not start with a letter, gets "#". Example: "BJ" gives tag "B", and
                // "#AB" gives "#".
                String tag = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                item.setBaseIndexTag(tag.matches("[A-Z]") ? tag : "#");
            }
        }
        return this;
    }

    /**
     * 填写索引字母后排序：不需拼音的（如置顶项）保持在前，其余按字母，# 在最后
     */
    public IndexBarDataHelper sortSourceData(List<? extends IndexBarItem> datas) {
        if (datas == null || datas.isEmpty()) {
            return this;
        }
        convert(datas);
        Collections.sort(datas, new Comparator<IndexBarItem>() {
            @Override
            public int compare(IndexBarItem a, IndexBarItem b) {
                // Items that skip pinyin rank before those that need it and compare equal to each
                // other. Collections.sort is stable, so these items keep their original order.
                if (!a.isNeedToPinyin() || !b.isNeedToPinyin()) {
                    return (a.isNeedToPinyin() ? 1 : 0) - (b.isNeedToPinyin() ? 1 : 0);
                }
                // Among pinyin items, "#" tags go last. The rest compare by the whole pinyin
                // string, so "BJ" sorts before "BS" within B.
                boolean aSharp = "#".equals(a.getBaseIndexTag());
                boolean bSharp = "#".equals(b.getBaseIndexTag());
                if (aSharp != bSharp) {
                    return aSharp ? 1 : -1;
                }
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
        });
        return this;
    }

    /**
     * 数据中出现过的索引字母（或头部自带的索引文字），按出现顺序
     */
    public List<String> getSortedIndexDatas(List<? extends IndexBarItem> datas) {
        List<String> indexes = new ArrayList<>();
        if (datas == null) {
            return indexes;
        }
        convert(datas);
        for (IndexBarItem item : datas) {
            String tag = item.getBaseIndexTag();
            // Keeps first-seen order without duplicates. Items whose tag is null are skipped, and
            // a tag set beforehand on a non-pinyin item appears in its list position.
            if (tag != null && !indexes.contains(tag)) {
                indexes.add(tag);
            }
        }
        return indexes;
    }

    /**
     * 每个字的拼音首字母（汉字按 GB2312 区位码，英文字母转大写，其他为 #）
     */
    static String firstLetters(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            // For ASCII characters, letters are uppercased, while digits, spaces and punctuation
            // become "#".
            if (c < 0x80) {
                sb.append(Character.isLetter(c) ? Character.toUpperCase(c) : '#');
                continue;
            }
            byte[] bytes = String.valueOf(c).getBytes(GB2312);
            // Characters GB2312 cannot encode come back as a one-byte replacement, so they become
            // "#".
            if (bytes.length < 2) {
                sb.append('#');
                continue;
            }
            // Each byte has 160 subtracted. Example: bytes 0xB0 and 0xA1 give (176 - 160) * 100 +
            // (161 - 160) = 1601, which lies in [SEC_POS[0], SEC_POS[1]), so the letter is A.
            int secPos = ((bytes[0] & 0xFF) - 160) * 100 + ((bytes[1] & 0xFF) - 160);
            char letter = '#';
            // Codes below the first bound, or at or above the last, match no range and stay "#".
            for (int i = 0; i < LETTERS.length; i++) {
                if (secPos >= SEC_POS[i] && secPos < SEC_POS[i + 1]) {
                    letter = LETTERS[i];
                    break;
                }
            }
            sb.append(letter);
        }
        return sb.toString().toUpperCase(Locale.ROOT);
    }
}
