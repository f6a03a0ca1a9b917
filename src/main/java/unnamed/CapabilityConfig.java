/*
 * A device configuration with its capabilities: the device's name, its descriptor, two further
 * settings and whether rendering runs in hardware. Copies are made through
 * CapabilityConfigs.copyWith.
 */
package unnamed;

public final class CapabilityConfig {
    public final Object name;
    public final Object descriptor;
    public final Object settings;
    public final Object extras;
    public final boolean hardwareRendering;

    public CapabilityConfig(Object name, Object descriptor, Object settings, Object extras, boolean hardwareRendering) {
        this.name = name;
        this.descriptor = descriptor;
        this.settings = settings;
        this.extras = extras;
        this.hardwareRendering = hardwareRendering;
    }
}
