/*
 * The marker object a composer slot holds when nothing was remembered there yet; it prints as
 * "Empty".
 */
package unnamed;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    public EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
