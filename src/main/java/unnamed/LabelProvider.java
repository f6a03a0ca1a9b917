/*
 * An HFS+ read's error context (ErrorContext under the name the HFS+ reader uses).
 */
package unnamed;

public final class LabelProvider extends ErrorContext {
    public LabelProvider(String label, int kind) {
        super(label, kind);
    }
}
