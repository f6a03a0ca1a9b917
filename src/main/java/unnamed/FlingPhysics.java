/*
 * Constants of Android's spline fling (Compose's FlingCalculator): the inflexion point and the
 * deceleration rate ln(0.78) / ln(0.9) with its denominator rate - 1.
 */
package unnamed;

public final class FlingPhysics {
    public static final float INFLEXION = 0.35f;
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    public static final float DECELERATION_DENOMINATOR = DECELERATION_RATE - 1.0f;

    private FlingPhysics() {
    }
}
