/*
 * Modifier.weight(weight, fill) in a row or column, under the name the Pro page uses (the a61
 * weight element).
 */
package unnamed;

public final class LayoutWeight extends a61 {
    public LayoutWeight(float weight, boolean fill) {
        super(weight, fill);
    }
}
