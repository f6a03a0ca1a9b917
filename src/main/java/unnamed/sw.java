/*
 * A composition local that providers can set, under its letter name (Compose's
 * ProvidableCompositionLocal as AppUtilsKt.ProvideLocalColor holds LocalTextStyle): a(value) is
 * `provides value`. Every CompositionLocal is one.
 */
package unnamed;

public interface sw extends p22 {
}
