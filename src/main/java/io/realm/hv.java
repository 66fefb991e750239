/*
 * Accessor pairs for UserTeam's five fields, implemented by hu; hu's realmSet$userTeamId throws on
 * objects already created, outside the c.f() path.
 */
package io.realm;

public interface hv {
    public String realmGet$userTeamId();
    public void realmSet$userTeamId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$teamId();
    public void realmSet$teamId(String value);
    public String realmGet$lastSubmittedTimestamp();
    public void realmSet$lastSubmittedTimestamp(String value);
    public int realmGet$responseCount();
    public void realmSet$responseCount(int value);
}
