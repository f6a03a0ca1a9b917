/*
 * A merged suspend lambda (or0: scope, continuation) under its letter name; kind 12 is the effect
 * of ResultUtils.rememberObservedState (collectIsPressedAsState): it follows the interactions of
 * the source and keeps state true while a press is open (a Press not yet followed by its Release
 * or Cancel). The source hands each interaction to its collectors as it is emitted, so the effect
 * registers its collector and completes. Other kinds are not in the tree and throw.
 */
package unnamed;

import java.util.ArrayList;

public final class r implements or0 {
    public final Object source;
    public final mi1 state;
    public final Object continuation;
    public final int kind;

    public r(Object source, mi1 state, Object continuation, int kind) {
        this.source = source;
        this.state = state;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        if (this.kind != 12) {
            throw new IllegalStateException("lambda kind " + this.kind + " is not available");
        }
        final mi1 state = this.state;
        final ArrayList presses = new ArrayList();
        if (this.source instanceof MutableInteractionSource) {
            ((MutableInteractionSource) this.source).collect(new kr0() {
                @Override
                public Object invoke(Object interaction) {
                    if (interaction instanceof InteractionStates.Press) {
                        presses.add(interaction);
                    } else if (interaction instanceof InteractionStates.Release) {
                        presses.remove(((InteractionStates.Release) interaction).press);
                    } else if (interaction instanceof InteractionStates.Cancel) {
                        presses.remove(((InteractionStates.Cancel) interaction).press);
                    } else {
                        return Unit.INSTANCE;
                    }
                    state.setValue(Boolean.valueOf(!presses.isEmpty()));
                    return Unit.INSTANCE;
                }
            });
        }
        return Unit.INSTANCE;
    }
}
