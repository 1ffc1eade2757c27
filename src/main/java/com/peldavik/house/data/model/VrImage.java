package com.peldavik.house.data.model;

/**
 * VR 图
 */
public class VrImage {
}
