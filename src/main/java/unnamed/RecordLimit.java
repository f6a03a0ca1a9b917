/*
 * The predicate of Kotlin's filterNotNull (used with sendWhen false): true for a null element.
 * kind is the lambda class's marker.
 */
package unnamed;

public final class RecordLimit implements Function1 {
    public final int kind;

    public RecordLimit(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object element) {
        return element == null;
    }
}
