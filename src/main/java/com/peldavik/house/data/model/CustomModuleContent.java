package com.peldavik.house.data.model;

/**
 * 首页自定义模块的内容条目，字段与知识条目相同
 */
public class CustomModuleContent extends KnowledgeInfo {
}
