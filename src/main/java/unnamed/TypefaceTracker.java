/*
 * Follows a resolved typeface (Compose's TypefaceDirtyTracker): resolutionState is the state of the
 * font resolution, read by FontResolveTask so that a change of the resolved font invalidates the
 * reader.
 */
package unnamed;

public final class TypefaceTracker {
    public ColorState resolutionState;

    public TypefaceTracker(ColorState resolutionState) {
        this.resolutionState = resolutionState;
    }
}
