/*
 * Forces a read of the FontResolver's resolution state. Both modes fetch resolutionState and throw
 * an illegal-state error when it is unset; otherwise they call getValue for its effect and return
 * Unit.
 */
package unnamed;

public final class FontResolveTask implements ActionCallback {
    public final int mode;
    public final TypefaceTracker state;

    public FontResolveTask(TypefaceTracker state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object call() {
        switch(mode) {
            case 0:
            // Any mode other than 1, including 0, takes this branch.
            default:
                ColorState colorState = state.resolutionState;
                if (colorState == null) {
                    throw Strings.illegalState("Font resolution state is not set.");
                } else {
                    colorState.getValue();
                    return Unit.INSTANCE;
                }
            case 1:
                ColorState colorState2 = state.resolutionState;
                if (colorState2 == null) {
                    throw Strings.illegalState("Font resolution state is not set.");
                } else {
                    colorState2.getValue();
                    return Unit.INSTANCE;
                }

        }
    }

}
