/*
 * A one-axis bias alignment (a VerticalBias: -1 start, 1 end) under the name the horizontal
 * alignment constants use.
 */
package unnamed;

public final class HorizontalBias extends VerticalBias {
    public HorizontalBias(float bias) {
        super(bias);
    }
}
