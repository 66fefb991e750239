/*
 * Decides from a Gson array of strings whether an app version number counts as deprecated.
 * checkVersionDeprecated splits each entry into a comparison sign and a version and passes them to
 * isVersionDeprecated, stopping at the first match. isResponseValidationDeprecated instead looks
 * for an exact version number. Entries that fail to parse are skipped silently, and a null or
 * empty array yields false.
 */
package com.evrilix.collect.plus.util;

import com.google.gson.JsonArray;

public class VersionCheckUtils {



    public static boolean checkVersionDeprecated(JsonArray deprecatedVersions, int appversion) {
        boolean versionCheck = false;

        if (deprecatedVersions != null) {
            if (deprecatedVersions.size() != 0) {
                int size = deprecatedVersions.size();
                for (int i = 0; i < size; i++) {
                    try {
                        // Each entry has the form "<sign>|<version>"
                        String[] deprecated = deprecatedVersions.get(i).getAsString().split("\\|");
                        // For example, "< | 40" with appversion 38 gives sign '<' and 40, and 38 <
                        // 40 returns true at once; an entry with no '|' or no number throws and is
                        // passed over.
                        versionCheck = isVersionDeprecated(deprecated[0].trim().charAt(0), Integer.valueOf(deprecated[1].trim()), appversion);
                        if (versionCheck) {
                            return versionCheck;
                        }
                    } catch (Exception e) {
                    }
                }
                return versionCheck;
            }
        }
        return versionCheck;
    }

    /**
     * True only when some entry parses as an integer equal to appversion; non-numeric entries are
     * ignored.
     */
    public static boolean isResponseValidationDeprecated(JsonArray deprecatedVersions, int appversion) {
        if (deprecatedVersions != null) {
            if (deprecatedVersions.size() != 0) {
                for (int i = 0; i < deprecatedVersions.size(); i++) {
                    try {
                        String deprecated = deprecatedVersions.get(i).getAsString();
                        if (appversion == Integer.valueOf(deprecated)) {
                            return true;
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only '=' (an exact match) and '<' (older than deprecatedVersion) are recognised; any other
     * sign returns false.
     */
    public static boolean isVersionDeprecated(char sign, int deprecatedVersion, int version) {
        switch (sign) {
            case '=':
                return version == deprecatedVersion;
            case '<':
                return version < (deprecatedVersion);
            default:
                break;
        }
        return false;
    }
}
