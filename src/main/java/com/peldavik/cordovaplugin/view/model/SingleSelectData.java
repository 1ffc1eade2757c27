/*
 * Describes a selection made from one or more columns of OptionItems, with starting indexes in
 * select, optional template strings, a title and an isRelate flag. Each static factory builds a
 * fixed set of columns, sets isRelate to false and supplies starting indexes. None of them sets a
 * title, and only getHousingUnitData sets templates. Columns are separate lists with no children
 * set, unlike the tree in RelateSelectData.
 */
package com.peldavik.cordovaplugin.view.model;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectData {

    /**
     * A plain boolean that defaults to false; every factory below also sets it to false
     * explicitly.
     */
    private boolean isRelate;

    private List<String> template;

    private String title;
    /**
     * The outer list holds the columns and each inner list holds that column's options; the
     * factories build one column, or three for getHousingUnitData.
     */
    private List<List<OptionItem>> datas;

    /**
     * In every factory this holds one starting position per column, e.g. [0] picks the first
     * option of a one-column list.
     */
    private List<Integer> select;

    /**
     * Builds one column of five options whose key equals the displayed text, with the first option
     * selected.
     */
    public static SingleSelectData getDecoratingTypeData() {
        SingleSelectData singleSelectData = new SingleSelectData();


        List<List<OptionItem>> options = new ArrayList<>();
        List<OptionItem> first = new ArrayList<>();

        OptionItem item = new OptionItem();
        item.setText("毛坯");
        item.setKey("毛坯");
        first.add(item);

        OptionItem secondItem = new OptionItem();
        secondItem.setText("简装");
        secondItem.setKey("简装");
        first.add(secondItem);

        OptionItem thirdItem = new OptionItem();
        thirdItem.setText("中装");
        thirdItem.setKey("中装");
        first.add(thirdItem);

        OptionItem four = new OptionItem();
        four.setText("精装");
        four.setKey("精装");
        first.add(four);

        OptionItem fifth = new OptionItem();
        fifth.setText("豪装");
        fifth.setKey("豪装");
        first.add(fifth);

        // Only one column is added, so the select list below has exactly one entry.
        options.add(first);

        singleSelectData.setDatas(options);
        singleSelectData.setIsRelate(false);
        ArrayList<Integer> list = new ArrayList<>();
        list.add(0);
        singleSelectData.setSelect(list);

        return singleSelectData;
    }

    /**
     * Builds one column of ten options, each keyed by its own text, in the order added, with index
     * 0 selected.
     */
    public static SingleSelectData getDirectionData() {
        SingleSelectData singleSelectData = new SingleSelectData();


        List<List<OptionItem>> options = new ArrayList<>();
        List<OptionItem> first = new ArrayList<>();

        OptionItem item = new OptionItem();
        item.setText("东");
        item.setKey("东");
        first.add(item);

        OptionItem secondItem = new OptionItem();
        secondItem.setText("西");
        secondItem.setKey("西");
        first.add(secondItem);

        OptionItem thirdItem = new OptionItem();
        thirdItem.setText("南");
        thirdItem.setKey("南");
        first.add(thirdItem);

        OptionItem four = new OptionItem();
        four.setText("北");
        four.setKey("北");
        first.add(four);

        OptionItem fifth = new OptionItem();
        fifth.setText("东南");
        fifth.setKey("东南");
        first.add(fifth);

        OptionItem sixth = new OptionItem();
        sixth.setText("西南");
        sixth.setKey("西南");
        first.add(sixth);

        OptionItem seventh = new OptionItem();
        seventh.setText("东北");
        seventh.setKey("东北");
        first.add(seventh);

        OptionItem eigth = new OptionItem();
        eigth.setText("西北");
        eigth.setKey("西北");
        first.add(eigth);

        OptionItem ninth = new OptionItem();
        ninth.setText("南北通透");
        ninth.setKey("南北通透");
        first.add(ninth);

        OptionItem tenth = new OptionItem();
        tenth.setText("东西通透");
        tenth.setKey("东西通透");
        first.add(tenth);

        options.add(first);

        singleSelectData.setDatas(options);
        singleSelectData.setIsRelate(false);
        ArrayList<Integer> list = new ArrayList<>();
        list.add(0);
        singleSelectData.setSelect(list);

        return singleSelectData;
    }


    /**
     * Builds one column of three options whose keys are "0", "1" and "2" rather than their texts,
     * so getKey yields a numeric string while the picker shows the text.
     */
    public static SingleSelectData getHasMortgageData() {
        SingleSelectData singleSelectData = new SingleSelectData();


        List<List<OptionItem>> options = new ArrayList<>();
        List<OptionItem> first = new ArrayList<>();

        OptionItem item = new OptionItem();
        item.setText("不确定");
        item.setKey("0");
        first.add(item);

        OptionItem secondItem = new OptionItem();
        secondItem.setText("否");
        secondItem.setKey("1");
        first.add(secondItem);

        OptionItem thirdItem = new OptionItem();
        thirdItem.setText("是");
        thirdItem.setKey("2");
        first.add(thirdItem);

        options.add(first);

        singleSelectData.setDatas(options);
        singleSelectData.setIsRelate(false);
        ArrayList<Integer> list = new ArrayList<>();
        list.add(0);
        singleSelectData.setSelect(list);

        return singleSelectData;
    }

    /**
     * Builds three columns, each paired in order with one of three templates containing a ${text}
     * placeholder.
     */
    public static SingleSelectData getHousingUnitData() {
        SingleSelectData singleSelectData = new SingleSelectData();
        ArrayList<String> data = new ArrayList<>();
        data.add("${text}室");
        data.add("${text}厅");
        data.add("${text}卫");

        singleSelectData.setTemplate(data);


        List<List<OptionItem>> options = new ArrayList<>();
        List<OptionItem> first = new ArrayList<>();
        // The loop runs i from 0 to 9 but stores i + 1, giving ten options "1" to "10".
        for (int i = 0; i < 10; i++) {
            OptionItem item = new OptionItem();
            item.setText(String.valueOf(i + 1));
            item.setKey(String.valueOf(i + 1));
            first.add(item);
        }
        options.add(first);
        List<OptionItem> second = new ArrayList<>();
        // The second and third columns use i <= 10, giving eleven options "0" to "10" whose text
        // equals their position.
        for (int i = 0; i <= 10; i++) {
            OptionItem item = new OptionItem();
            item.setText(String.valueOf(i));
            item.setKey(String.valueOf(i));
            second.add(item);
        }
        options.add(second);
        List<OptionItem> third = new ArrayList<>();
        for (int i = 0; i <= 10; i++) {
            OptionItem item = new OptionItem();
            item.setText(String.valueOf(i));
            item.setKey(String.valueOf(i));
            third.add(item);
        }
        options.add(third);
        singleSelectData.setDatas(options);
        singleSelectData.setIsRelate(false);
        // Starting indexes [0, 1, 1] select "1" in the first column (index 0) and "1" in each of
        // the other two (index 1, since those begin at "0").
        ArrayList<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(1);
        list.add(1);
        singleSelectData.setSelect(list);


        return singleSelectData;
    }


    /**
     * Builds the same three options, keys "0" to "2" and starting index as getHasMortgageData, but
     * as a separate instance, so changing one result does not affect the other.
     */
    public static SingleSelectData getIsOnlyData() {
        SingleSelectData singleSelectData = new SingleSelectData();


        List<List<OptionItem>> options = new ArrayList<>();
        List<OptionItem> first = new ArrayList<>();

        OptionItem item = new OptionItem();
        item.setText("不确定");
        item.setKey("0");
        first.add(item);

        OptionItem secondItem = new OptionItem();
        secondItem.setText("否");
        secondItem.setKey("1");
        first.add(secondItem);

        OptionItem thirdItem = new OptionItem();
        thirdItem.setText("是");
        thirdItem.setKey("2");
        first.add(thirdItem);

        options.add(first);

        singleSelectData.setDatas(options);
        singleSelectData.setIsRelate(false);
        ArrayList<Integer> list = new ArrayList<>();
        list.add(0);
        singleSelectData.setSelect(list);

        return singleSelectData;
    }

    public List<List<OptionItem>> getDatas() {
        return datas;
    }

    /**
     * Unlike RelateSelectData.getSelect, this returns null rather than an empty list when select
     * was never set.
     */
    public List<Integer> getSelect() {
        return select;
    }

    /**
     * Null for the results of every factory except getHousingUnitData.
     */
    public List<String> getTemplate() {
        return template;
    }

    /**
     * No factory sets a title, so this returns null for their results.
     */
    public String getTitle() {
        return title;
    }

    public boolean isIsRelate() {
        return isRelate;
    }

    public void setDatas(List<List<OptionItem>> datas) {
        this.datas = datas;
    }

    public void setIsRelate(boolean relate) {
        isRelate = relate;
    }

    public void setSelect(List<Integer> select) {
        this.select = select;
    }

    public void setTemplate(List<String> template) {
        this.template = template;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
