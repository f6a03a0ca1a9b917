/*
 * Restart block of ComposeScreens (kind 25 titledSection(title, content), kind 3 simpleLayout(modifier, content)): composes it again with the same arguments.
 */
package unnamed;

/**
 * One restart block serves two composables: kind picks which, and first and second hold that
 * call's two arguments.
 */
public final class tk1 implements or0 {
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;

    public tk1(int changed, int kind, Object first, Object second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only kind 25 goes to titledSection, as (String, fv); any other kind is taken as
        // simpleLayout with (uf1, or0), so a pair of the wrong types fails with
        // ClassCastException.
        if (this.kind == 25) {
            ComposeScreens.titledSection((String) this.first, (fv) this.second, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        } else {
            ComposeScreens.simpleLayout((uf1) this.first, (or0) this.second, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        }
        return Unit.INSTANCE;
    }
}
