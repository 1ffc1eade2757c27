package com.peldavik.house.data.model;

/**
 * 预售证
 */
public class PreSell {
}
