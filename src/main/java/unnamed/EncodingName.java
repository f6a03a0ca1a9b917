/*
 * Immutable wrapper around an encoding name, compared and hashed by that string alone.
 */
package unnamed;

public final class EncodingName {
    public final String name;

    public EncodingName(String str) {
        if (str == null) {
            // A null name goes to Diagnostics.fail, and throw null then raises
            // NullPointerException if that call returns.
            Diagnostics.fail("name is null");
            throw null;
        }
        this.name = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EncodingName)) {
            return false;
        }
        return this.name.equals(((EncodingName) other).name);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // XOR with 1000003 changes the hash value but still gives equal names equal hashes.
        return this.name.hashCode() ^ 1000003;
    }

    @Override // java.lang.Object
    public final String toString() {
        return Formatter2.appendClosing(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
