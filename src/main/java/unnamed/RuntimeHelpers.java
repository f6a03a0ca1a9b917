/*
 * Static runtime helpers: Kotlin error() and a hash step.
 */
package unnamed;

public class RuntimeHelpers {

    public static RuntimeException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int hashWithLong(int a0, int a1, long a2) {
        return (a0 + Long.hashCode(a2)) * a1;
    }

    /**
     * Parses a document id ("volume:path") as ForgeSupport.parseScopedToken does; null when it is
     * malformed.
     */
    public static DocumentRef parseToken(String token) {
        return ForgeSupport.parseScopedToken(token);
    }
}
