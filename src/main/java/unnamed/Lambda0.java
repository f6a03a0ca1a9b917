/*
 * A no-argument function (Kotlin Function0) as UiUtils.kt names it: every Action (and so zq0,
 * ActionCallback) is one.
 */
package unnamed;

public interface Lambda0 extends LambdaMarker {
    Object invoke();
}
