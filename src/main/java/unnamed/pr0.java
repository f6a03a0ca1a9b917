/*
 * A function of three arguments (Kotlin's Function3) under its letter name: a Cancellable (whose
 * invoke/render are the three-argument call), with f as one more name of the same call. A
 * composable body taking a scope, the composer and its changed flags is called as f(scope,
 * composer, changed).
 */
package unnamed;

public interface pr0 extends Cancellable {
    @Override
    default Object render(Object first, Object second, Object third) {
        return f(first, second, third);
    }

    default Object f(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }
}
