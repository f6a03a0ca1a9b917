/*
 * The companion object of CapabilityConfig (what CapabilityConfigs.DEFAULTS holds); the copy code
 * reads it before copying and needs nothing from it.
 */
package unnamed;

public final class CapabilityDefaults {
}
