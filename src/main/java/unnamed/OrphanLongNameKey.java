/*
 * Key identified solely by an int offset. Two keys are equal exactly when their offsets match, and
 * the hash is the offset's own hash, so equal keys always hash alike.
 */
package unnamed;

public final class OrphanLongNameKey implements LongNameKey {
    public final int offset;

    public OrphanLongNameKey(int offset) {
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrphanLongNameKey)) {
            return false;
        }
        OrphanLongNameKey that = (OrphanLongNameKey) other;
        return this.offset == that.offset;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        return Strings.wrap(this.offset, "OrphanLongName(offset=", ")");
    }
}
