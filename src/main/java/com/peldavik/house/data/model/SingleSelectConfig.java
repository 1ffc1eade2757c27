package com.peldavik.house.data.model;

/**
 * 单选配置的逻辑说明类
 */

public class SingleSelectConfig {
}
