/*
 * Spacer(modifier) under the name ComposeComponents calls it: an empty box sized by its modifier
 * (a weight in a row takes the row's leftover space).
 */
package unnamed;

public final class ProvideWeight {
    private ProvideWeight() {
    }

    public static void spacer(uf1 modifier, js0 composer, int changed) {
        SpacerUtil.spacer(composer, modifier);
    }
}
