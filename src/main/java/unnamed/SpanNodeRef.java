/*
 * Element for a SpanNodeImpl on a click listener (create and bind are not in this build).
 * Two elements are equal when Equality.areEqual accepts their
 * listeners.
 */
package unnamed;

final class SpanNodeRef extends ModifierNodeElement {

    public final ClickListener listener;

    public SpanNodeRef(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof SpanNodeRef)) {
            return false;
        }
        if (!Equality.areEqual(this.listener, ((SpanNodeRef) p1).listener)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null listener hashes to 0.
        ClickListener listener = this.listener;
        int hashCode;
        if (listener != null) {
            hashCode = listener.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode;
    }
}
