/*
 * A composition local that providers can set (Compose's ProvidableCompositionLocal, made by
 * staticCompositionLocalOf): built over the factory of its default value, which the composer uses
 * where no provider gave one; provides pairs it with a value for a provider.
 */
package unnamed;

public class ExecutorWrapper extends ProvidableCompositionLocal {
    public ExecutorWrapper(Object defaultFactory) {
        super(defaultFactory);
    }

    public final ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value, true);
    }

    public final ProvidedValue providesDefault(Object value) {
        return new ProvidedValue(this, value, false);
    }
}
