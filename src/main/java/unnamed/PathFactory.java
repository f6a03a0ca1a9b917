/*
 * Path() under the name RectWrapper builds its outline path with: a new empty PathWrapper over an
 * android.graphics.Path.
 */
package unnamed;

public final class PathFactory {
    private PathFactory() {
    }

    public static PathWrapper create() {
        return new PathWrapper();
    }
}
