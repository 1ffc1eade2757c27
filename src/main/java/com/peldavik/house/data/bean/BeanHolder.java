/*
 * An empty final class with no fields, constructors or methods of its own.
 */
package com.peldavik.house.data.bean;

public final class BeanHolder {}
