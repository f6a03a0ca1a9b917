/*
 * A key made of two parts (Compose's JoinedKey): an entry's index and its qualifier; equal when
 * both parts are equal.
 */
package unnamed;

import java.util.Objects;

public final class CompositeKey {
    public final Object left;
    public final Object right;

    public CompositeKey(Object left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompositeKey)) {
            return false;
        }
        CompositeKey o = (CompositeKey) other;
        return Objects.equals(this.left, o.left) && Objects.equals(this.right, o.right);
    }

    @Override
    public int hashCode() {
        return (this.left == null ? 0 : this.left.hashCode()) * 31 + (this.right == null ? 0 : this.right.hashCode());
    }

    @Override
    public String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ')';
    }
}
