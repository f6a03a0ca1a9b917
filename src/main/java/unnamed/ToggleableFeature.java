package unnamed;

/**
 * Response subtype whose isEnabled reports false unless an implementer overrides it.
 */
public interface ToggleableFeature extends Dispatchable {
    @Override
    default boolean isEnabled() {
        return false;
    }
}
