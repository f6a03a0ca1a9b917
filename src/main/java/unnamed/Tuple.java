/*
 * Two values (Kotlin Pair) as the journal loader returns them: first and second.
 */
package unnamed;

public final class Tuple {
    public final Object first;
    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
