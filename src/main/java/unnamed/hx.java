/*
 * ConstraintsKt's letter holder: f constrains a height to the packed constraints' height range.
 */
package unnamed;

public final class hx {
    private hx() {
    }

    public static int f(int height, long constraints) {
        return ConstraintValues.constrainHeight(height, constraints);
    }
}
