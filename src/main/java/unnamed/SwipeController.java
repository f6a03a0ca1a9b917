/*
 * A swipeable sheet's controller as its layer block reads it: state.offset is the draggable
 * state's current offset (NaN before the first layout).
 */
package unnamed;

public final class SwipeController {
    /** A float that is read fresh each time. */
    public interface Offset {
        float currentValue();
    }

    /** The draggable state: its offset. */
    public static final class State {
        public final Offset offset;

        public State(Offset offset) {
            this.offset = offset;
        }
    }

    public final State state;

    public SwipeController(State state) {
        this.state = state;
    }
}
