/*
 * LocalSaveableStateRegistry under the name MapSaveableHolder provides it by: the saveable-state
 * registry (a RegistryProvider) the content of a SaveableStateHolder key saves into; null where no
 * holder provides one.
 */
package unnamed;

public final class ProviderRegistry {
    public static final ExecutorWrapper LOCAL = new ExecutorWrapper(new Action() {
        @Override
        public Object invoke() {
            return null;
        }
    });

    private ProviderRegistry() {
    }
}
