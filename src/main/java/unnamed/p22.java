/*
 * A providable composition local under its letter name (Compose's ProvidableCompositionLocal as a
 * key): a(value) is `provides value`. ProvidableCompositionLocal is one.
 */
package unnamed;

public interface p22 {
    ProvidedValue a(Object value);
}
