/*
 * Declares a realmGet$ and realmSet$ pair for each of the eight FilterEntity fields. cw implements
 * them over a table row, and its static copy methods cast objects to this interface to move
 * values.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Identifier;

import java.util.Date;

public interface cx {
  public String realmGet$uniqueId();
  public void realmSet$uniqueId(String value);
  public String realmGet$label();
  public void realmSet$label(String value);
  public String realmGet$alias();
  public void realmSet$alias(String value);
  public int realmGet$level();
  public void realmSet$level(int value);
  public Date realmGet$updatedAt();
  public void realmSet$updatedAt(Date value);
  public RealmList<Identifier> realmGet$parentIds();
  public void realmSet$parentIds(RealmList<Identifier> value);
  public String realmGet$questionId();
  public void realmSet$questionId(String value);
  public String realmGet$type();
  public void realmSet$type(String value);
}
