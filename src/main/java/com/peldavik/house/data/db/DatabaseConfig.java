/*
 * Package-private constants for the file name and schema version that the Room database setup in
 * this package reads when building it.
 */
package com.peldavik.house.data.db;

class DatabaseConfig {

    static final String DB_NAME = "zhen222.db";
    static final int DB_VERSION = 19;
}
