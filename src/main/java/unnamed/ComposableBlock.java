/*
 * A composable lambda (composer, changed) under the name DriveStatusPanel keeps its content by:
 * every KeyedProviderA is one.
 */
package unnamed;

public interface ComposableBlock extends ComposableContent {
}
