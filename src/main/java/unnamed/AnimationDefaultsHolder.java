/*
 * Holds the Offset companion object (AnimationDefaults).
 */
package unnamed;

public final class AnimationDefaultsHolder {
    public static final AnimationDefaults DEFAULTS = new AnimationDefaults();

    private AnimationDefaultsHolder() {
    }
}
