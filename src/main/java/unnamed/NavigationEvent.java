/*
 * Immutable snapshot of a navigation gesture: the swipe edge, the progress, the touch point and
 * the frame time. equals, hashCode and toString all walk the fields in the order touchX, touchY,
 * progress, swipeEdge, frameTimeMillis.
 */
package unnamed;

public final class NavigationEvent {

    public final int swipeEdge;

    public final float progress;

    public final float touchX;

    public final float touchY;

    public final long frameTimeMillis;

    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs the exact same runtime class as well as matching fields.
        if (o == null || getClass() != o.getClass()) return false;
        NavigationEvent that = (NavigationEvent) o;
        // The float fields are compared with ==, not with Float.compare.
        return that.touchX == touchX
                && that.touchY == touchY
                && that.progress == progress
                && swipeEdge == that.swipeEdge
                && frameTimeMillis == that.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        // The hash starts from touchX. Each later field is mixed in with a factor of 31, and the
        // frame time's hash is added last.
        int result = Float.hashCode(touchX) * 31;
        result = ObjectHelpers.mixFloat(touchY, result, 31);
        result = ObjectHelpers.mixFloat(progress, result, 31);
        result = Strings.mixInt(swipeEdge, result, 31);
        return Long.hashCode(frameTimeMillis) + result;
    }

    @Override
    public final String toString() {
        // Produces text such as NavigationEvent(touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0,
        // frameTimeMillis=100).
        StringBuilder builder = ObjectHelpers.startWithFloats("NavigationEvent(touchX=", touchX, ", touchY=", touchY, ", progress=")
                .append(progress)
                .append(", swipeEdge=")
                .append(swipeEdge)
                .append(", frameTimeMillis=");
        return ObjectHelpers.appendLongAndSuffix(frameTimeMillis, ")", builder);
    }
}
