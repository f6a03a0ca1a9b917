/*
 * A text decoration mask (Compose's TextDecoration, boxed): 0 None, 1 Underline, 2 LineThrough, OR'd.
 */
package unnamed;

public final class TextDirectionValue {
    public final int value;

    public TextDirectionValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextDirectionValue && ((TextDirectionValue) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
