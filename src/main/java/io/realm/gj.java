/*
 * Getter and setter for a FormDownload "result", implemented by gi.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.FormDownload;

public interface gj {

  public FormDownload realmGet$result();

  public void realmSet$result(FormDownload value);
}
