/*
 * The Constraints helpers of ConstraintValues under the name some files use.
 */
package unnamed;

public final class ConstraintMath extends ConstraintValues {
    private ConstraintMath() {
    }
}
