/*
 * Compose's ProvidableCompositionLocal: a CompositionLocal (key plus
 * default factory) that providers can set; a(value) is `provides value`.
 */
package unnamed;

public class ProvidableCompositionLocal extends CompositionLocal implements p22 {
    public ProvidableCompositionLocal(Object defaultFactory) {
        super(defaultFactory);
    }

    /** `this provides value`: the value a provider gives this local in its content. */
    public final ProvidedValue a(Object value) {
        return new ProvidedValue(this, value, true);
    }

    /** Same as a(value), under the name DriveStatusPanel uses. */
    public final ProvidedValue provide(Object value) {
        return a(value);
    }

    /** Same as a(value), under Compose's name (`provides`), as UiUtils.kt calls it. */
    public ProvidedValue provides(Object value) {
        return a(value);
    }
}
