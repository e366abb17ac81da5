package com.lanviza.utils.common;

/**
 * Where the SDK keeps its files: a folder under the app's files directory, and one under it per
 * session token.
 */
public class StoragePaths {
    public static String get(String filesDir, String sessionToken) {
        String base = filesDir + "/lanviza";
        // Example: "files" with token "abc" gives "files/lanviza/abc". A null token gives the
        // shared base folder.
        return sessionToken == null ? base : base + "/" + sessionToken;
    }
}
