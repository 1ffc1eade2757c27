/*
 * Describes a tree-shaped selection: top-level OptionItems whose children hold the next level,
 * template strings, a deep count and selected indexes. The static factory fills everything except
 * deep with a fixed two-level set.
 */
package com.peldavik.cordovaplugin.view.model;

import java.util.ArrayList;
import java.util.List;

public class RelateSelectData {

    private List<String> template;
    private List<OptionItem> datas;

    private int deep;

    private List<Integer> select;

    /**
     * Builds 50 parents keyed and labelled "1" to "50"; parent i gets children from i up to 50, so
     * parent 3 has 48 children "3" to "50" and parent 50 has one child, "50".
     */
    public static RelateSelectData getFloorNumData() {
        RelateSelectData relateSelectData = new RelateSelectData();
        ArrayList<String> data = new ArrayList<>();
        // Two templates, each containing a ${text} placeholder, one per level of the tree.
        data.add("第${text}层");
        data.add("共${text}层");

        relateSelectData.setTemplate(data);


        List<OptionItem> options = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            OptionItem item = new OptionItem();
            item.setKey(String.valueOf(i));
            item.setText(String.valueOf(i));
            List<OptionItem> children = new ArrayList<>();
            for (int j = i; j <= 50; j++) {
                OptionItem child = new OptionItem();
                child.setKey(String.valueOf(j));
                child.setText(String.valueOf(j));
                children.add(child);
            }
            item.setChildren(children);
            options.add(item);
        }
        relateSelectData.setDatas(options);

        // Two zero indexes, one per level, so the first choice is parent "1" together with its
        // first child, "1".
        ArrayList<Integer> indexs = new ArrayList<>();
        indexs.add(0);
        indexs.add(0);

        relateSelectData.setSelect(indexs);

        return relateSelectData;
    }


    public List<OptionItem> getDatas() {
        return datas;
    }

    /**
     * The factory never sets deep, so its results report 0 here.
     */
    public int getDeep() {
        return deep;
    }

    public List<Integer> getSelect() {
        if (select == null) {
            return new ArrayList<>();
        }
        return select;
    }

    public List<String> getTemplate() {
        return template;
    }

    public void setDatas(List<OptionItem> datas) {
        this.datas = datas;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }


    public void setSelect(List<Integer> select) {
        this.select = select;
    }

    public void setTemplate(List<String> template) {
        this.template = template;
    }
}
