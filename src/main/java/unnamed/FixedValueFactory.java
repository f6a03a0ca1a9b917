/*
 * Compose's SnapSpec: an animation spec that jumps straight to the target value after delayMillis.
 */
package unnamed;

public final class FixedValueFactory {
    public final int delayMillis;

    public FixedValueFactory(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FixedValueFactory && ((FixedValueFactory) other).delayMillis == this.delayMillis;
    }

    @Override
    public int hashCode() {
        return this.delayMillis;
    }
}
