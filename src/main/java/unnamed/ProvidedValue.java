/*
 * A value given to a composition local for the content of a provider (Compose's ProvidedValue,
 * made by `local provides value`): the local (key), the value, and whether it replaces a value
 * an enclosing provider already gave (always, for provides).
 */
package unnamed;

public class ProvidedValue extends LocalValue {
    public final Object key;
    public final Object local;
    public final Object value;
    public final boolean overrides;

    public ProvidedValue(Object local, Object value, boolean overrides) {
        this.key = local;
        this.local = local;
        this.value = value;
        this.overrides = overrides;
    }

    public ProvidedValue(Object local, Object value) {
        this(local, value, true);
    }

    public Object getCompositionLocal() {
        return this.local;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public LocalKey getKey() {
        return (LocalKey) this.local;
    }

    @Override
    public boolean getOverrides() {
        return this.overrides;
    }
}
