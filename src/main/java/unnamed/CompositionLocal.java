/*
 * A composition local (Compose's ProvidableCompositionLocal): a key for a value that providers put
 * in the composition's locals map and composables read with consume. When no provider above the
 * reader set it, the value comes from the default factory (a function of no arguments), which
 * for most of the UI's locals fails with "CompositionLocal ... not present".
 */
package unnamed;

public class CompositionLocal implements Composer.LocalDefault, LocalKey, ThemeLocal, sw {
    public final Object defaultFactory;

    public CompositionLocal(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    @Override
    public Object defaultValue() {
        return FunctionCalls.call(this.defaultFactory);
    }

    /** `this provides value` (sw, p22): the value a provider gives this local in its content. */
    @Override
    public ProvidedValue a(Object value) {
        return new ProvidedValue(this, value, true);
    }
}
