/*
 * The marker object a composer slot holds when nothing was remembered there yet; it prints as
 * "Empty". The one instance is Composer.Empty (a ck, which extends this class).
 */
package unnamed;

public class EmptyMarker {
    public EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
