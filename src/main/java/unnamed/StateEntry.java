/*
 * One running animation as its per-frame callback sees it (Compose's AnimationScope): holder is the
 * state holding the current value, input the current velocity vector, which the animation's
 * converter turns back into a velocity value.
 */
package unnamed;

public final class StateEntry {
    public final State holder;
    public Object input;

    public StateEntry(State holder, Object input) {
        this.holder = holder;
        this.input = input;
    }
}
