/*
 * Holds two separate hu1 instances, one outbound and one inbound.
 */
package unnamed;

public final class ChannelPair extends SettingsUiHelpers {
    public final hu1 outbound = new hu1();
    public final hu1 inbound = new hu1();
}
