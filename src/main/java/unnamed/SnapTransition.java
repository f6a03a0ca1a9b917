/*
 * A transition between two states that snaps (Compose's Transition without animation: the tree has
 * no frame-clock animation for it): currentState and targetState read the holder's first and
 * second values; IntRanges.updateTransition moves current to target after each pass.
 */
package unnamed;

public final class SnapTransition implements TransitionGroup {
    public final DualStateHolder state;
    public final String label;

    public SnapTransition(DualStateHolder state, String label) {
        this.state = state;
        this.label = label;
    }

    public Object getCurrentState() {
        return this.state.first.getValue();
    }

    public Object getTargetState() {
        return this.state.second.getValue();
    }

    public boolean isRunning() {
        return !java.util.Objects.equals(getCurrentState(), getTargetState());
    }
}
