/*
 * Subclass of dx2 whose c does nothing. The tx2 constructor also calls r on the insets' a field.
 */
package unnamed;

public class RecordingVisitor extends dx2 {
    public RecordingVisitor(final tx2 insets) {
        super(insets);
        insets.a.r();
    }

    @Override
    public void c(tx2 insets) {
    }

    @Override
    public void d(int type, m01 value) {
        super.d(type, value);
    }

    public RecordingVisitor() {
    }
}
