/*
 * Maps character offsets between original text and its transformed (displayed) form: indexUp
 * goes from original to transformed, indexDown from transformed back to original.
 */
package unnamed;

public interface Sized {
    int indexUp(int offset);

    int indexDown(int offset);
}
