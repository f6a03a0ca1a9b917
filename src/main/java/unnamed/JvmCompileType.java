/*
 * Base of enum-like constants made at run time: a name and an ordinal; compared by identity,
 * printed as the name.
 */
package unnamed;

public abstract class JvmCompileType implements Comparable<JvmCompileType> {
    public final String name;
    public final int ordinal;

    protected JvmCompileType(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    public final String name() {
        return this.name;
    }

    public final int ordinal() {
        return this.ordinal;
    }

    @Override
    public final int compareTo(JvmCompileType other) {
        return Integer.compare(this.ordinal, other.ordinal);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
