/*
 * The canvas color preset as AppUtilsKt.canvasNameRes sees it: only its ordinal. CanvasStyle is
 * the one implementation.
 */
package unnamed;

public interface CanvasPreset {
    int ordinal();
}
