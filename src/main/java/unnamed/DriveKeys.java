/*
 * Drive keys as volume keys of document ids: a key is valid when it can stand before the colon of
 * a document id (letters and digits, then also '.', '_' and '-').
 */
package unnamed;

public final class DriveKeys {
    private DriveKeys() {
    }

    public static boolean isValid(String key) {
        return key != null && ForgeSupport.matchesDefaultPattern(key);
    }
}
