/*
 * ResultUtils' coroutine scope helpers under the name BillingManager uses (wrapWithJobScope:
 * a scope over a context, with a job added when the context has none).
 */
package unnamed;

public abstract class Recomposer2 extends VolumeUtils {
}
