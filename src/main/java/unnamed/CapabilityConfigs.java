/*
 * Statics of CapabilityConfig. copyWith is the data-class copy in its compiled form: bit i of
 * mask set keeps the i-th value (name, descriptor, settings, extras, hardwareRendering) of config,
 * clear takes the argument.
 */
package unnamed;

public final class CapabilityConfigs {
    public static final CapabilityDefaults DEFAULTS = new CapabilityDefaults();

    private CapabilityConfigs() {
    }

    public static CapabilityConfig copyWith(CapabilityConfig config, Object name, Object descriptor, Object settings, Object extras,
            boolean hardwareRendering, int mask) {
        return new CapabilityConfig((mask & 1) != 0 ? config.name : name, (mask & 2) != 0 ? config.descriptor : descriptor,
                (mask & 4) != 0 ? config.settings : settings, (mask & 8) != 0 ? config.extras : extras,
                (mask & 16) != 0 ? config.hardwareRendering : hardwareRendering);
    }
}
