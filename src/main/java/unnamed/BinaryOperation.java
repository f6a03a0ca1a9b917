/*
 * A function of two arguments (Kotlin's Function2). Implementations override one of the names
 * below; each default hands the call to the next name, so calling any name reaches the one that
 * was overridden.
 */
package unnamed;

public interface BinaryOperation extends Lambda2 {
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }

    default Object apply(Object first, Object second) {
        return g(first, second);
    }

    default Object g(Object first, Object second) {
        return read(first, second);
    }

    default Object read(Object first, Object second) {
        return compare(first, second);
    }

    default Object compare(Object first, Object second) {
        return slice(first, second);
    }

    default Object slice(Object first, Object second) {
        return invoke(first, second);
    }

    /**
     * invoke under the name a progress callback's caller uses (HfsVolumeBuilder: bytes, total).
     */
    default Object report(Object first, Object second) {
        return invoke(first, second);
    }
}
