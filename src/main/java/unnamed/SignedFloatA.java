/*
 * A one-axis bias alignment (a VerticalBias: -1 start, 1 end) under the name ComposeUtils' alignment
 * constants use.
 */
package unnamed;

public final class SignedFloatA extends VerticalBias {
    public SignedFloatA(float bias) {
        super(bias);
    }
}
