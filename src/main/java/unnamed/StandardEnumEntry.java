/*
 * Enum-like entry passing its name and ordinal straight to JvmCompileType.
 */
package unnamed;

public final class StandardEnumEntry extends JvmCompileType {

    public StandardEnumEntry(String name, int ordinal) {
        super(name, ordinal);
    }
}
