/*
 * A boxed text range under the name TextFieldValue keeps its composition in (TextRange, through
 * Constants2, the IME connection's name for it).
 */
package unnamed;

public class SelectionRange extends Constants2 {
    public SelectionRange(long packedValue) {
        super(packedValue);
    }
}
