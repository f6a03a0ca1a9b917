/*
 * A composable lambda as UiUtils.kt types it: called as invoke(composer, changed). Every
 * KeyedProviderA (and so fv) is one; UiUtils.ComposableContent(key, tracked, block) makes an fv.
 */
package unnamed;

public interface ComposableContent extends Lambda2 {
}
