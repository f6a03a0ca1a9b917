/*
 * Compose's OffsetMapping under its letter name: k maps an offset in the original text to the
 * transformed (displayed) text. Sized is the same mapping under its long name.
 */
package unnamed;

public interface bs1 {
    int k(int offset);
}
