/*
 * A running scroll animation of a lazy list (the approach pass's animation): offset is the scroll
 * it has reached so far (px, a Float state).
 */
package unnamed;

public final class ScrollAnimation {
    public final MutableState offset = new MutableState(0.0F);
}
