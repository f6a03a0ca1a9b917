/*
 * A two-argument function (Kotlin Function2) as UiUtils.kt names it: every BinaryOperation (and so
 * or0, Action2, composable lambdas) is one.
 */
package unnamed;

public interface Lambda2 extends LambdaMarker {
    Object invoke(Object first, Object second);
}
