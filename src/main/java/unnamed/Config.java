/*
 * The focus owner's search setup (Compose's FocusOwnerImpl as focusSearch reads it): root is the
 * owner's root focus target, which a search must never land on.
 */
package unnamed;

public final class Config {
    public final Focusable root;

    public Config(Focusable root) {
        this.root = root;
    }
}
