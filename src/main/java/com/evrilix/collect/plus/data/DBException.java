/*
 * Checked exception carrying only a message, passed straight to Exception.
 */
package com.evrilix.collect.plus.data;

public class DBException extends Exception {

  public DBException(String message) {
    super(message);
  }
}
