/*
 * How ContentDrawer places its content: the alignment (a BiasAlignment or any alignment
 * Alignments.align2 accepts) of the fixed-size content inside the draw area.
 */
package unnamed;

public final class DrawSpec {
    public final Object alignment;

    public DrawSpec(Object alignment) {
        this.alignment = alignment;
    }
}
