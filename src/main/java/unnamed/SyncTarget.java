/*
 * What a check line checks (compared by identity).
 */
package unnamed;

public interface SyncTarget {
}
