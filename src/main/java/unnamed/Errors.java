/*
 * Static failure helpers (outlined Kotlin error() and exhausted-when throws); none returns.
 */
package unnamed;

public class Errors {

    public static RuntimeException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static RuntimeException fail(String message) {
        return illegalState(message);
    }

    /** A lookup in the named tree that found nothing: "owner: detail". */
    public static RuntimeException failAt(Object owner, String detail) {
        return illegalState(owner + ": " + detail);
    }

    public static RuntimeException noWhenBranchMatched() {
        return illegalState("no when branch matched");
    }

    public static RuntimeException throwNoBranch() {
        return noWhenBranchMatched();
    }

    public static RuntimeException unreachable() {
        return noWhenBranchMatched();
    }
}
