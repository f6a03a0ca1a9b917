/*
 * The companion of CapabilityConfig (what CapabilityConfigs.DEFAULTS holds): the configuration
 * used when nothing is given.
 */
package unnamed;

public final class CapabilityDefaults {
    public final CapabilityConfig config = new CapabilityConfig(null, null, null, null, true);
}
