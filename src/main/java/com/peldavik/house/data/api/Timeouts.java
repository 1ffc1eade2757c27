/*
 * Holds three timeout constants, each 20 * 1000 = 20000; the caller decides the unit.
 */
package com.peldavik.house.data.api;

public class Timeouts {
    public static final long CONNECT_TIMEOUT = 20 * 1000;
    public static final long READ_TIMEOUT = 20 * 1000;
    public static final long WRITE_TIMEOUT = 20 * 1000;
}
