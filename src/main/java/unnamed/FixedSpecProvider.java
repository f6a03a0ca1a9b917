/*
 * Returns the same FloatSpec(1.0, 1500.0) for every index, ignoring the argument.
 */
package unnamed;

public final class FixedSpecProvider implements SpecProvider {
    public static final FixedSpecProvider instance = new FixedSpecProvider();

    public static final FloatSpringSpec defaultSpec = new FloatSpringSpec(1.0F, 1500.0F);

    @Override
    public final FloatSampler get(int index) {
        return defaultSpec;
    }
}
