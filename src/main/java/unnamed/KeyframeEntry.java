/*
 * One keyframe of a keyframes animation: the value at that time and the easing towards the next
 * keyframe.
 */
package unnamed;

public final class KeyframeEntry {
    public final Object value;
    public EasingCurve easing;

    public KeyframeEntry(Object value, EasingCurve easing) {
        this.value = value;
        this.easing = easing;
    }
}
