/*
 * A conversion option as VolumeUtils2 builds it: a target mode and the tier that unlocks it (null
 * when the policy allows the mode as it is). The same object as vp0, which the screens read.
 */
package unnamed;

public final class ConvertOption extends vp0 {
    public final ConvertMode mode;
    public final wp0 tier;

    public ConvertOption(ConvertMode mode, wp0 tier) {
        super(mode, tier);
        this.mode = mode;
        this.tier = tier;
    }
}
