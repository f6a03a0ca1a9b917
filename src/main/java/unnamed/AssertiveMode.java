/*
 * Stateless marker: every AssertiveMode equals every other, all of them share one hash, and all
 * print as Assertive.
 */
package unnamed;

public final class AssertiveMode {
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AssertiveMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return "Assertive";
    }
}
