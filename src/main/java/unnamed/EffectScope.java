/*
 * The receiver of a DisposableEffect body (Compose's DisposableEffectScope), which the body
 * returns its disposer from; ChangeTracker (the remembered side of the effect) is it.
 */
package unnamed;

public interface EffectScope {
}
