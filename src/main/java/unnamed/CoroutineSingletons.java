/*
 * The value a suspend function returns when it has suspended (Kotlin's COROUTINE_SUSPENDED). It is
 * Kotlin's own marker object, so the Java frames and the Kotlin files suspend with the same value.
 */
package unnamed;

public class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
