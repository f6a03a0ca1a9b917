/*
 * LocalLifecycleOwner under its letter name: a is the composition local holding the s81 whose
 * lifecycle composables follow (collectAsStateWithLifecycle). The host provides it; reading it
 * without a provider fails as Compose's does.
 */
package unnamed;

public final class ha1 {
    public static final ProvidableCompositionLocal a = new ProvidableCompositionLocal(new Action() {
        @Override
        public Object invoke() {
            throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    });

    private ha1() {
    }
}
