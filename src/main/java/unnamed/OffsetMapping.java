/*
 * Maps offsets of a field's text to offsets of the text shown (a visual transformation's
 * OffsetMapping, originalToTransformed as bs1.k): map is that mapping under the name the drawing
 * code uses.
 */
package unnamed;

public interface OffsetMapping extends bs1 {
    default int map(int offset) {
        return k(offset);
    }
}
