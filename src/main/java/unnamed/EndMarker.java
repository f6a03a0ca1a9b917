/*
 * Stands for "no neighbour" in a persistent ordered set's links (first/last and Link ends).
 */
package unnamed;

public final class EndMarker {
    public static final EndMarker INSTANCE = new EndMarker();

    private EndMarker() {
    }

    @Override
    public String toString() {
        return "EndMarker";
    }
}
