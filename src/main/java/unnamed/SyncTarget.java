/*
 * What a check line checks (compared by identity).
 */
package unnamed;

public interface SyncTarget {
    /** The check's position among its kind (CheckKind's enum ordinal). */
    int ordinal();
}
