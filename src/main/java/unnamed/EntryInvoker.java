/*
 * Captures the arguments of one ComposeComponents.drawSwitchRow call and replays them whenever g
 * runs, adding the js0 received as obj.
 */
package unnamed;

public final class EntryInvoker implements or0 {
    public final String action;
    public final boolean name;
    public final Transform options;
    public final long size;
    public final boolean state;
    public final int changed;
    public final int enabled;

    public EntryInvoker(String action, boolean name, Transform options, long size,
                        boolean state, int changed, int enabled) {
        this.action = action;
        this.name = name;
        this.options = options;
        this.size = size;
        this.state = state;
        this.changed = changed;
        this.enabled = enabled;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // changed | 1 always sets the lowest bit before z21.R sees it: changed 6 passes 7, and 7
        // stays 7.
        ComposeComponents.drawSwitchRow(this.action, this.name, this.options, this.size, this.state, (Composer) obj, z21.R(this.changed |
                1), this.enabled);
        return ur2.a;
    }
}
