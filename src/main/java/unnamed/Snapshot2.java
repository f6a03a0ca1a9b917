/*
 * A state snapshot as a snapshot walk sees it: readOnly tells whether it can take writes.
 */
package unnamed;

public abstract class Snapshot2 {
    public boolean readOnly;
}
