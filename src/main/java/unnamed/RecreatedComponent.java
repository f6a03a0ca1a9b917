/*
 * The component the saved-state registry asks to be created again after recreation
 * (VariantHolder.registerAutoRecreate records its class name); it needs a public no-argument
 * constructor and keeps no state.
 */
package unnamed;

public final class RecreatedComponent {
    public RecreatedComponent() {
    }
}
