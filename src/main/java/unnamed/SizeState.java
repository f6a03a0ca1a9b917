/*
 * A state holding a boxed size (a SizeValue): what a gradient span keeps its measured size in,
 * read by the span's shader calculation.
 */
package unnamed;

public interface SizeState {
    Object getValue();
}
