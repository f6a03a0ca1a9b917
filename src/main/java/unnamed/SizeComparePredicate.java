/*
 * Evaluates one size comparison between a SizeSpec's actual and expected lists, chosen by variant.
 * Variant 0 is true when actual is shorter, 1 is true when actual is not empty, and any other
 * value is true when actual is at least as long.
 */
package unnamed;

import java.util.List;

public final class SizeComparePredicate implements ActionCallback {
    public final int variant;
    public final SizeSpec sizes;

    public SizeComparePredicate(SizeSpec sizeSpec, int variant) {
        this.variant = variant;
        this.sizes = sizeSpec;
    }

    @Override // unnamed.Action
    public final Object evaluate() {
        boolean result = false;
        SizeSpec sizeSpec = this.sizes;
        switch (this.variant) {
            case 0:
                if (sizeSpec.actual.size() < sizeSpec.expected.size()) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 1:
                if (sizeSpec.actual.size() > 0) {
                    result = true;
                }
                return Boolean.valueOf(result);
            default:
                int size = sizeSpec.actual.size();
                int expectedSize = sizeSpec.expected.size();
                // With 2 actual and 3 expected items, variant 0 gives true and this branch gives
                // false; at 3 and 3 both results flip.
                if (size >= expectedSize) {
                    result = true;
                }
                return Boolean.valueOf(result);
        }
    }
}
