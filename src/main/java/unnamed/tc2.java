/*
 * R8 composable-lambda class under its letter name (kind chosen at construction). Kind 1 is the
 * content of ComposeScreens.optionListScreen: one clickable row per option (a SelectedOption: its
 * label, checked while it is the current value), divided by lines; a row's click hands its option
 * to onSelect (TaskRunner3 kind 11).
 */
package unnamed;

import java.util.ArrayList;

public final class tc2 {
    private final ArrayList items;
    private final kr0 onSelect;
    private final fn colors;
    private final int kind;

    public tc2(ArrayList items, kr0 onSelect, fn colors, int kind) {
        this.items = items;
        this.onSelect = onSelect;
        this.colors = colors;
        this.kind = kind;
    }

    /** (scope, composer, changed): the list placed in its screen. */
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (this.kind != 1) {
            throw new IllegalStateException("tc2 kind " + this.kind);
        }
        if (!composer.N(changed & 1, (changed & 0x11) != 0x10)) {
            composer.Q();
            return ur2.a;
        }
        for (int index = 0; index < this.items.size(); index++) {
            SelectedOption option = (SelectedOption) this.items.get(index);
            if (index > 0) {
                ComposeScreens.divider(0, composer);
            }
            // defaults 0x20: the row's tint is the colour scheme's icon colour.
            ComposeScreens.clickableRow(null, option.label, null, new TaskRunner3(11, this.onSelect, option),
                    option.selected, 0L, composer, 0, 0x20);
        }
        return ur2.a;
    }
}
