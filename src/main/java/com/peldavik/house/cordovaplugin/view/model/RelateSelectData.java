/*
 * Holds a tree of OptionItem entries, a deep value, a list of Integer select values and a list of
 * text templates that contain a ${text} placeholder. getFloorNumData builds a ready-made two-level
 * instance. getSelect returns a new empty list when unset, while the other getters return the
 * stored value or null.
 */
package com.peldavik.house.cordovaplugin.view.model;

import java.util.ArrayList;
import java.util.List;

public class RelateSelectData {

    private List<OptionItem> datas;
    private int deep;
    private List<Integer> select;
    private List<String> template;

    /**
     * 楼层选择数据：第一个下拉框为所在楼层，联动第二个下拉框的总楼层
     */
    public static RelateSelectData getFloorNumData(){
        RelateSelectData relateSelectData=new RelateSelectData();
        List<String> template=new ArrayList<>();
        // There is one template per level, listed in the same order as the tree's levels.
        template.add("第${text}层");
        template.add("共${text}层");
        relateSelectData.setTemplate(template);
        List<OptionItem> datas=new ArrayList<>();
        // Builds 50 parents whose key and text run from "1" to "50". Each parent i gets children i
        // through 50, so the second level never offers a value below the first. For example,
        // parent 48 has children 48, 49 and 50, and parent 1 has all 50.
        for (int i = 1; i <= 50; i++) {
            OptionItem optionItem1=new OptionItem();
            optionItem1.setKey(String.valueOf(i));
            optionItem1.setText(String.valueOf(i));
            List<OptionItem> options=new ArrayList<>();
            for (int j = i; j <=50; j++) {
                OptionItem optionItem2=new OptionItem();
                optionItem2.setKey(String.valueOf(j));
                optionItem2.setText(String.valueOf(j));
                options.add(optionItem2);
            }
            optionItem1.setChildren(options);
            datas.add(optionItem1);
        }
        relateSelectData.setDatas(datas);
        // There is one select value per level, and both are 0. deep is not set here and keeps its
        // default of 0.
        List<Integer> select=new ArrayList<>();
        select.add(0);
        select.add(0);
        relateSelectData.setSelect(select);
        return relateSelectData;
    }


    public List<OptionItem> getDatas() {
        return datas;
    }

    public int getDeep() {
        return deep;
    }

    public List<Integer> getSelect() {
        return select==null?new ArrayList<>():select;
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
