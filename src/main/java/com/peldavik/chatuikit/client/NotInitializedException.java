/*
 * Unchecked exception with a fixed message, so throwers need no throws clause.
 */
package com.peldavik.chatuikit.client;

public class NotInitializedException extends RuntimeException {

    public NotInitializedException() {
        super("Not init!!!");
    }
}
