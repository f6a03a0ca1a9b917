/*
 * Shared static helpers: string building (builderOf, concat, prefixLong) and the composite key hash
 * update of the compiled Layout calls (setKeyHash / applyKeyHash: Updater.set of the hash with the
 * SetCompositeKeyHash setter).
 */
package unnamed;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static StringBuilder builderOf(String a0, int a1, String a2, long a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    public static String concat(String a0, String a1, String a2) {
        return a0 + a1 + a2;
    }

    /** prefix followed by the number. */
    public static String prefixLong(long value, String prefix) {
        return prefix + value;
    }

    public static void setKeyHash(int hash, Composer composer, Object setter, Composer unused) {
        Formatter2.setKeyHash(hash, composer, setter, unused);
    }

    public static void applyKeyHash(int hash, Composer composer, Object setter, Composer unused) {
        setKeyHash(hash, composer, setter, unused);
    }
}
