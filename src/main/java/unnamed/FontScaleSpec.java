/*
 * Modifier.weight(weight, fill) under the name ComposeScreenLambda builds it: a61's
 * LayoutWeightElement (the row/column policy shares leftover room by it).
 */
package unnamed;

public final class FontScaleSpec extends a61 {
    public FontScaleSpec(float weight, boolean fill) {
        super(weight, fill);
    }
}
