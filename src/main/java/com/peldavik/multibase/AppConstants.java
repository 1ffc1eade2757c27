/*
 * Holds fixed build values: debug is off, the build type is release, and the application id is a
 * constant string.
 */
package com.peldavik.multibase;

/**
 * Fields from build config.
 */
public final class AppConstants {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.peldavik.multibase";
    public static final String BUILD_TYPE = "release";
}
