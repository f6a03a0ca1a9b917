/*
 * A boxed text range under the name TextFieldValue keeps its composition in (TextRange).
 */
package unnamed;

public class SelectionRange extends TextRange {
    public SelectionRange(long packedValue) {
        super(packedValue);
    }
}
