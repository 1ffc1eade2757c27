/*
 * Holds three constant arrays of keyword strings and a three-value Type enum; nothing here reads
 * or matches them itself.
 */
package com.peldavik.house.config;

public class ChatKeyWord {

    public static final String[] houseKeywords = {"年代", "房龄", "哪年", "暖气", "车位", "图片", "朝向", "家具", "家电", "装修", "楼层"};
    public static final String[] soldKeywords = {"房源已售", "中介", "不卖", "卖过了", "卖了"};
    public static final String[] dealKeywords = {"交易流程", "过户", "手续", "贷款"};

   public enum Type {
      REPORT,
      COMPLETE,
      DEAL_FLOW
   }
}
