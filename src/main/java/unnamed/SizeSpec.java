/*
 * The items there are (actual) against the items expected, compared by size.
 */
package unnamed;

import java.util.List;

public final class SizeSpec {
    public final List actual;
    public final List expected;

    public SizeSpec(List actual, List expected) {
        this.actual = actual;
        this.expected = expected;
    }
}
