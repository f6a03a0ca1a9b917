/*
 * A spring spec under the name ViewUtils.spring builds it by: SpringSpec (damping ratio, stiffness,
 * visibility threshold).
 */
package unnamed;

public final class SpringConfig<T> extends SpringSpec<T> {
    public SpringConfig(float dampingRatio, float stiffness, T visibilityThreshold) {
        super(dampingRatio, stiffness, visibilityThreshold);
    }
}
