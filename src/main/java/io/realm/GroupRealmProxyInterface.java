/*
 * Accessors for groupId and the questions and labels lists, which the proxy's JSON, copy and
 * detached-copy helpers use to reach Group fields.
 */
package io.realm;

public interface GroupRealmProxyInterface {
  public String realmGet$groupId();
  public void realmSet$groupId(String value);
  public RealmList<com.evrilix.collect.plus.data.model.Question> realmGet$questions();
  public void realmSet$questions(RealmList<com.evrilix.collect.plus.data.model.Question> value);
  public RealmList<com.evrilix.collect.plus.data.model.Question> realmGet$labels();
  public void realmSet$labels(RealmList<com.evrilix.collect.plus.data.model.Question> value);
}
