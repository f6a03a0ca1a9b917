/*
 * An animated value with optional bounds (Compose's Animatable as its frame callback reads it):
 * internalState is the animation state frames write; clamp keeps a value inside lowerBound ..
 * upperBound (either may be null: unbounded on that side).
 */
package unnamed;

public final class AnimatedHolder {
    public final Controller internalState;
    public final Comparable lowerBound;
    public final Comparable upperBound;

    public AnimatedHolder(Controller internalState, Comparable lowerBound, Comparable upperBound) {
        this.internalState = internalState;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @SuppressWarnings("unchecked")
    public static Object clamp(AnimatedHolder holder, Object value) {
        if (holder.lowerBound != null && holder.lowerBound.compareTo(value) > 0) {
            return holder.lowerBound;
        }
        if (holder.upperBound != null && holder.upperBound.compareTo(value) < 0) {
            return holder.upperBound;
        }
        return value;
    }
}
