/*
 * The shared empty IntObjectTable.
 */
package unnamed;

public final class IntObjectTables {
    public static final IntObjectTable EMPTY = new IntObjectTable();

    private IntObjectTables() {
    }
}
