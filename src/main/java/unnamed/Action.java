/*
 * A function of no arguments (Kotlin's Function0). Implementations override one of the names
 * below; each default hands the call to the next name, so calling any name reaches the one that
 * was overridden.
 */
package unnamed;

public interface Action extends Lambda0 {
    default Object invoke() {
        return call();
    }

    default Object call() {
        return get();
    }

    default Object get() {
        return run();
    }

    default Object run() {
        return resolve();
    }

    default Object resolve() {
        return serialize();
    }

    default Object serialize() {
        return findMaxScore();
    }

    default Object findMaxScore() {
        return value();
    }

    default Object value() {
        return a();
    }

    default Object a() {
        return evaluate();
    }

    /** invoke under the name a predicate's caller uses (SizeComparePredicate). */
    default Object evaluate() {
        return invoke();
    }

    /** invoke under the name clocks are read by (the current time). */
    default Object now() {
        return invoke();
    }
}
