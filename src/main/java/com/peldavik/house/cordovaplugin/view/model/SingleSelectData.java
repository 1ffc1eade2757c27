/*
 * Holds columns of options as a list of OptionItem lists, along with a relate flag, one select
 * value per column, optional per-column text templates and a title. Five static factories build
 * fixed instances: decoration grades, ten orientations, two yes/no/uncertain choices, and a
 * three-column room, hall and bathroom count. Each factory fills datas, sets isRelate to false and
 * adds one select value per column. Only getHousingUnitData sets templates, and none of the
 * factories sets a title.
 */
package com.peldavik.house.cordovaplugin.view.model;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectData {
    /**
     * The outer list holds one entry per column, and the inner list holds that column's options in
     * display order.
     */
    private List<List<OptionItem>> datas;
    /**
     * Every factory here sets this to false. It is read through isIsRelate and written through
     * setIsRelate.
     */
    private boolean isRelate;
    private List<Integer> select;
    /**
     * Set only by getHousingUnitData. There, each entry holds a ${text} placeholder and pairs with
     * the column at the same position.
     */
    private List<String> template;
    private String title;

    /**
     * 房屋装修类型
     */
    public static SingleSelectData getDecoratingTypeData() {
        SingleSelectData singleSelectData = new SingleSelectData();
        List<List<OptionItem>> datas = new ArrayList<>();
        List<OptionItem> optionItems = new ArrayList<>();

        // For every decoration option the key and the text are the same string, so the key carries
        // the visible label itself.
        OptionItem optionItem1 = new OptionItem();
        optionItem1.setText("毛坯");
        optionItem1.setKey("毛坯");
        optionItems.add(optionItem1);

        OptionItem optionItem2 = new OptionItem();
        optionItem2.setText("简装");
        optionItem2.setKey("简装");
        optionItems.add(optionItem2);

        OptionItem optionItem3 = new OptionItem();
        optionItem3.setText("中装");
        optionItem3.setKey("中装");
        optionItems.add(optionItem3);

        OptionItem optionItem4 = new OptionItem();
        optionItem4.setText("精装");
        optionItem4.setKey("精装");
        optionItems.add(optionItem4);

        OptionItem optionItem5 = new OptionItem();
        optionItem5.setText("豪装");
        optionItem5.setKey("豪装");
        optionItems.add(optionItem5);

        // The grades form a single column.
        datas.add(optionItems);
        singleSelectData.setDatas(datas);
        singleSelectData.setIsRelate(false);

        // The single column gets one select value, 0.
        List<Integer> select = new ArrayList<>();
        select.add(0);
        singleSelectData.setSelect(select);
        return singleSelectData;
    }

    /**
     * Builds one column of ten orientations: the four compass points, then the four diagonals,
     * then north-south and east-west through-facing. As with the decoration grades, each key
     * equals its text.
     */
    public static SingleSelectData getDirectionData() {
        SingleSelectData singleSelectData = new SingleSelectData();
        List<List<OptionItem>> datas = new ArrayList<>();
        List<OptionItem> optionItems = new ArrayList<>();

        OptionItem optionItem1 = new OptionItem();
        optionItem1.setText("东");
        optionItem1.setKey("东");
        optionItems.add(optionItem1);

        OptionItem optionItem2 = new OptionItem();
        optionItem2.setText("西");
        optionItem2.setKey("西");
        optionItems.add(optionItem2);

        OptionItem optionItem3 = new OptionItem();
        optionItem3.setText("南");
        optionItem3.setKey("南");
        optionItems.add(optionItem3);

        OptionItem optionItem4 = new OptionItem();
        optionItem4.setText("北");
        optionItem4.setKey("北");
        optionItems.add(optionItem4);

        OptionItem optionItem5 = new OptionItem();
        optionItem5.setText("东南");
        optionItem5.setKey("东南");
        optionItems.add(optionItem5);

        OptionItem optionItem6 = new OptionItem();
        optionItem6.setText("西南");
        optionItem6.setKey("西南");
        optionItems.add(optionItem6);

        OptionItem optionItem7 = new OptionItem();
        optionItem7.setText("东北");
        optionItem7.setKey("东北");
        optionItems.add(optionItem7);

        OptionItem optionItem8 = new OptionItem();
        optionItem8.setText("西北");
        optionItem8.setKey("西北");
        optionItems.add(optionItem8);

        OptionItem optionItem9 = new OptionItem();
        optionItem9.setText("南北通透");
        optionItem9.setKey("南北通透");
        optionItems.add(optionItem9);

        OptionItem optionItem10 = new OptionItem();
        optionItem10.setText("东西通透");
        optionItem10.setKey("东西通透");
        optionItems.add(optionItem10);

        datas.add(optionItems);
        singleSelectData.setDatas(datas);
        singleSelectData.setIsRelate(false);

        List<Integer> select = new ArrayList<>();
        select.add(0);
        singleSelectData.setSelect(select);
        return singleSelectData;
    }

    /**
     * Builds one column of three options whose keys are codes rather than labels. "0" stands for
     * 不确定 (uncertain), "1" for 否 (no) and "2" for 是 (yes). Code that reads the key gets a digit
     * string, not the label.
     */
    public static SingleSelectData getHasMortgageData() {
        SingleSelectData singleSelectData = new SingleSelectData();
        List<List<OptionItem>> datas = new ArrayList<>();
        List<OptionItem> optionItems = new ArrayList<>();

        OptionItem optionItem1 = new OptionItem();
        optionItem1.setText("不确定");
        optionItem1.setKey("0");
        optionItems.add(optionItem1);

        OptionItem optionItem2 = new OptionItem();
        optionItem2.setText("否");
        optionItem2.setKey("1");
        optionItems.add(optionItem2);

        OptionItem optionItem3 = new OptionItem();
        optionItem3.setText("是");
        optionItem3.setKey("2");
        optionItems.add(optionItem3);

        datas.add(optionItems);
        singleSelectData.setDatas(datas);
        singleSelectData.setIsRelate(false);

        List<Integer> select = new ArrayList<>();
        select.add(0);
        singleSelectData.setSelect(select);
        return singleSelectData;
    }

    /**
     * Builds three columns for room, hall and bathroom counts. Each column is paired with the
     * template at the same position, with the unit suffixes 室, 厅 and 卫.
     */
    public static SingleSelectData getHousingUnitData() {
        SingleSelectData singleSelectData = new SingleSelectData();

        List<String> template = new ArrayList<>();
        template.add("${text}室");
        template.add("${text}厅");
        template.add("${text}卫");
        singleSelectData.setTemplate(template);

        List<List<OptionItem>> datas = new ArrayList<>();
        List<OptionItem> optionItems = new ArrayList<>();
        // The first column has ten options, with keys and text running from "1" to "10" through i
        // + 1. Zero rooms cannot be chosen.
        for (int i = 0; i < 10; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.setText(String.valueOf(i + 1));
            optionItem.setKey(String.valueOf(i + 1));
            optionItems.add(optionItem);
        }
        datas.add(optionItems);

        List<OptionItem> optionItems1 = new ArrayList<>();
        // The loop bound is <= 10, so this column has eleven options from "0" to "10". Zero is
        // allowed, unlike in the first column.
        for (int i = 0; i <= 10; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.setText(String.valueOf(i));
            optionItem.setKey(String.valueOf(i));
            optionItems1.add(optionItem);
        }
        datas.add(optionItems1);

        List<OptionItem> optionItems2 = new ArrayList<>();
        // This is the same 0 to 10 range as the hall column, with eleven options.
        for (int i = 0; i <= 10; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.setText(String.valueOf(i));
            optionItem.setKey(String.valueOf(i));
            optionItems2.add(optionItem);
        }
        datas.add(optionItems2);

        singleSelectData.setDatas(datas);
        singleSelectData.setIsRelate(false);

        // There are three select values, one per column, in the same order as datas and template:
        // 0, 1 and 1.
        List<Integer> select = new ArrayList<>();
        select.add(0);
        select.add(1);
        select.add(1);
        singleSelectData.setSelect(select);
        return singleSelectData;
    }

    /**
     * Uses the same three options and the same "0", "1" and "2" keys as getHasMortgageData. The
     * objects are built separately, so the two instances share no lists or items.
     */
    public static SingleSelectData getIsOnlyData() {
        SingleSelectData singleSelectData = new SingleSelectData();
        List<List<OptionItem>> datas = new ArrayList<>();
        List<OptionItem> optionItems = new ArrayList<>();

        OptionItem optionItem1 = new OptionItem();
        optionItem1.setText("不确定");
        optionItem1.setKey("0");
        optionItems.add(optionItem1);

        OptionItem optionItem2 = new OptionItem();
        optionItem2.setText("否");
        optionItem2.setKey("1");
        optionItems.add(optionItem2);

        OptionItem optionItem3 = new OptionItem();
        optionItem3.setText("是");
        optionItem3.setKey("2");
        optionItems.add(optionItem3);

        datas.add(optionItems);
        singleSelectData.setDatas(datas);
        singleSelectData.setIsRelate(false);

        List<Integer> select = new ArrayList<>();
        select.add(0);
        singleSelectData.setSelect(select);
        return singleSelectData;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this instance. The result
     * is null if datas was never set.
     */
    public List<List<OptionItem>> getDatas() {
        return datas;
    }

    /**
     * Returns null when unset, unlike the empty-list fallback in RelateSelectData.getSelect.
     */
    public List<Integer> getSelect() {
        return select;
    }

    public List<String> getTemplate() {
        return template;
    }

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
