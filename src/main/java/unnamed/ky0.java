/*
 * Compose's ImageVector under its letter name: a named vector image with a default size (dp) and
 * a viewport, drawn as filled paths given in viewport coordinates (each with its fill color, a
 * packed ColorCodec long, and alpha). Icon (gy0.a) scales the viewport onto its box and, given a
 * tint, fills every path with the tint instead.
 */
package unnamed;

import android.graphics.Path;

import java.util.Collections;
import java.util.List;

public class ky0 implements ColorValue2, ImageVectorStorage, IconImage, ImageVector {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final List<PathEntry> paths;

    public ky0(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, List<PathEntry> paths) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.paths = Collections.unmodifiableList(paths);
    }

    /** One filled path of the image. */
    public static final class PathEntry {
        public final Path path;
        public final long fill;
        public final float alpha;

        public PathEntry(Path path, long fill, float alpha) {
            this.path = path;
            this.fill = fill;
            this.alpha = alpha;
        }
    }

    @Override
    public String toString() {
        return "ImageVector(" + this.name + ')';
    }
}
