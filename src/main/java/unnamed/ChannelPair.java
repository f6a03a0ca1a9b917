/*
 * Holds two separate hu1 instances, one outbound and one inbound.
 */
package unnamed;

public final class ChannelPair extends SettingsUiHelpers {
    public final TimedFloatStore outbound = new TimedFloatStore();
    public final TimedFloatStore inbound = new TimedFloatStore();
}
