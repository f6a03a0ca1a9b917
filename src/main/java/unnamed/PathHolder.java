/*
 * The paths a checkbox's check mark is drawn with (Compose's CheckDrawingCache): path is the
 * whole check, measure measures it, segment receives the part drawn for the current progress.
 */
package unnamed;

public final class PathHolder {
    public final Path2 path;
    public final PathMeasureWrapper measure;
    public final Path2 segment;

    public PathHolder() {
        this(new Path2(), new PathMeasureWrapper(), new Path2());
    }

    public PathHolder(Path2 path, PathMeasureWrapper measure, Path2 segment) {
        this.path = path;
        this.measure = measure;
        this.segment = segment;
    }
}
