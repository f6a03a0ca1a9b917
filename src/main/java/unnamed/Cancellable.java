/*
 * A function of three arguments (Kotlin's Function3), such as a composable body taking a scope,
 * the composer and its change flags, or a cancellation callback taking the cause, the value and
 * the context. invoke and render are one call under two names. Handles that can be cancelled
 * override cancel.
 */
package unnamed;

public interface Cancellable {
    default Object invoke(Object first, Object second, Object third) {
        return render(first, second, third);
    }

    default Object render(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }

    /**
     * A function holds nothing to cancel; handles that do override this.
     */
    default void cancel() {
    }
}
