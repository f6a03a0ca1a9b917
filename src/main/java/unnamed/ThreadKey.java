/*
 * The comparison that finds the catalog record a B-tree replace works on (record, 0) -> sign of
 * the record's key against the target.
 */
package unnamed;

public interface ThreadKey extends Action2 {
}
