/*
 * The tiers a conversion option can carry, under the names VolumeUtils2 uses: Open (the user's
 * Pro entitlement opens the mode) and Pro (the mode needs Pro, offered through the trial).
 */
package unnamed;

public interface OptionTier {
    wp0 Open = wp0.Free;
    wp0 Pro = wp0.Pro;
}
