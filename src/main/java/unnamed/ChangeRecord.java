/*
 * Mutable pair of a ChainCache entry and a MainExecutor, both initially null.
 */
package unnamed;

public final class ChangeRecord {
    public ChainCache entry;
    public MainExecutor executor;
}
