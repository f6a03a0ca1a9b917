/*
 * Composition locals read by modifier nodes with their defaults: defaults holds the
 * HoverSubscription a hovered node starts (none unless the composition provides one).
 */
package unnamed;

public final class DefaultsHolder {
    public static final ProvidableCompositionLocal defaults = new ProvidableCompositionLocal(new Action() {
        @Override
        public Object invoke() {
            return null;
        }
    });

    private DefaultsHolder() {
    }
}
