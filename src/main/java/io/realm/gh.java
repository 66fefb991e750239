/*
 * Getter and setter for a FilterEntityDownload "result", implemented by gg.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.FilterEntityDownload;

public interface gh {

  public FilterEntityDownload realmGet$result();

  public void realmSet$result(FilterEntityDownload value);
}
