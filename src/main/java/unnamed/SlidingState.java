/*
 * The position of something dragged along one axis between two bounds (a sliding panel or
 * thumb): positionState holds the position, coerce gives the position a drag of delta pixels
 * moves it to, kept inside [min, max].
 */
package unnamed;

public final class SlidingState {
    public final MutableState positionState;
    public final float min;
    public final float max;

    public SlidingState(float initial, float min, float max) {
        this.min = min;
        this.max = max;
        this.positionState = StateUtils.mutableStateOf(Math.max(min, Math.min(max, initial)));
    }

    public float coerce(float delta) {
        float position = ((Number) positionState.getValue()).floatValue() + delta;
        return Math.max(min, Math.min(max, position));
    }
}
