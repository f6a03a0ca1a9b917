/*
 * Immutable pairing of a w21 kind with an untyped value.
 */
package unnamed;

public final class TypedValue2 {
    public final w21 kind;
    public final Object value;

    public TypedValue2(w21 kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
