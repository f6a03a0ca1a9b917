/*
 * The second registry local MapSaveableHolder provides for a key's content (the same RegistryProvider as
 * ProviderRegistry.LOCAL); null where no holder provides one.
 */
package unnamed;

public final class Registry2 {
    public static final ExecutorWrapper LOCAL = new ExecutorWrapper(new Action() {
        @Override
        public Object invoke() {
            return null;
        }
    });

    private Registry2() {
    }
}
