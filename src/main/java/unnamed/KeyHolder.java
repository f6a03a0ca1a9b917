/*
 * Wraps a RectValue as a ValueHolder. Equality and hash delegate to that value, and key() returns
 * it unchanged, so holders of equal values are interchangeable.
 */
package unnamed;

public final class KeyHolder extends ValueHolder {
    public final RectValue key;

    public KeyHolder(RectValue rectValue) {
        this.key = rectValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof KeyHolder) && this.key.equals(((KeyHolder) other).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final RectValue key() {
        return this.key;
    }
}
