/*
 * Accessor contract for ProbeDump's two links and two strings; fc implements it and its copy code
 * casts sources and copies to it.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.DeviceStatus;
import com.evrilix.collect.plus.data.model.Pointer;

public interface fd {

  Pointer realmGet$createdBy();
  void realmSet$createdBy(Pointer value);

  String realmGet$content();
  void realmSet$content(String value);

  DeviceStatus realmGet$deviceInfo();
  void realmSet$deviceInfo(DeviceStatus value);

  String realmGet$query();
  void realmSet$query(String value);
}
