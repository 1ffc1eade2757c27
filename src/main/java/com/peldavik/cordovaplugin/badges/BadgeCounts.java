/*
 * Holds three unread counts in static fields, so every reader in the process sees one shared set
 * of values; each starts at zero and is exposed through package-private getters.
 */
package com.peldavik.cordovaplugin.badges;

/**
 * 发现页各栏目的未读数，Badges 插件读取后交给页面
 */
final class BadgeCounts {

    private static int houseCount;
    private static int activityCount;
    private static int knowledgeCount;

    private BadgeCounts() {
    }

    static int getHouseCount() {
        return houseCount;
    }

    static int getActivityCount() {
        return activityCount;
    }

    static int getKnowledgeCount() {
        return knowledgeCount;
    }
}
