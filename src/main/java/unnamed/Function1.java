/*
 * A function of one argument (Kotlin's Function1). Implementations override one of the names
 * below; each default hands the call to the next name, so calling any name reaches the one that
 * was overridden.
 */
package unnamed;

public interface Function1<P, R> {
    default R invoke(P arg) {
        return apply(arg);
    }

    default R apply(P arg) {
        return i(arg);
    }

    default R i(P arg) {
        return transform(arg);
    }

    default R transform(P arg) {
        return accept(arg);
    }

    default R accept(P arg) {
        return read(arg);
    }

    default R read(P arg) {
        return handle(arg);
    }

    default R handle(P arg) {
        return draw(arg);
    }

    default R draw(P arg) {
        return encode(arg);
    }

    default R encode(P arg) {
        return resume(arg);
    }

    default R resume(P arg) {
        return invoke(arg);
    }

    /**
     * invoke under the name a caller gives a flag callback (LambdaAction: onExpandedChange).
     */
    default R setExpanded(P arg) {
        return invoke(arg);
    }
}
