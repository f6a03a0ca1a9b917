/*
 * Maps character offsets between original text and its transformed (displayed) form: indexUp
 * goes from original to transformed, indexDown from transformed back to original. bs1 is its
 * letter name (k = indexUp).
 */
package unnamed;

public interface Sized extends OffsetMapping {
    @Override
    default int k(int offset) {
        return indexUp(offset);
    }

    int indexUp(int offset);

    int indexDown(int offset);
}
