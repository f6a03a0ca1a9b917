/*
 * Restart block of ComposeScreens (optionListScreen): composes it again with the same arguments.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Captures one optionListScreen call so its recompose scope can run it again with the same title,
 * options and callbacks.
 */
public final class ti implements or0 {
    public final String title;
    public final ArrayList items;
    public final kr0 onSelect;
    public final zq0 onBack;
    public final int changed;

    public ti(String title, ArrayList items, kr0 onSelect, zq0 onBack, int changed) {
        this.title = title;
        this.items = items;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 sets the force bit so the screen recomposes instead of skipping; the
        // invoke's own force argument is ignored.
        ComposeScreens.optionListScreen(this.title, this.items, this.onSelect, this.onBack, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
