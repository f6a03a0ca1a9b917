/*
 * Open state that holds a reader. Equality compares the reader by reference, while the hash uses
 * the reader's own hashCode. Identical references always share a hash, so the two stay consistent.
 */
package unnamed;

public final class OpenedReader implements OpenState {
    public final VariantHolder reader;

    public OpenedReader(VariantHolder reader) {
        this.reader = reader;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenedReader)) {
            return false;
        }
        OpenedReader that = (OpenedReader) other;
        return this.reader == that.reader;
    }

    @Override
    public final int hashCode() {
        return this.reader.hashCode();
    }

    @Override
    public final String toString() {
        return "Opened(reader=" + this.reader + ")";
    }
}
