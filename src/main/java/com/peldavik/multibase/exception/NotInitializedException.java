/*
 * An unchecked exception whose no-argument constructor always supplies the same fixed message.
 */
package com.peldavik.multibase.exception;

public class NotInitializedException extends RuntimeException {
  public NotInitializedException() {
    super("Not init!!!");
  }
}
