/*
 * collectIsPressedAsState for an InteractionSource: a remembered Boolean state that is true while
 * a Press emitted into the source has not yet been followed by its Release or Cancel. Sources that
 * are not a MutableInteractionSource (MutableInteractionSource) never report a press.
 */
package unnamed;

import java.util.ArrayList;

public final class InteractionStates {
    private InteractionStates() {
    }

    /** A press started (PressInteraction.Press). */
    public static final class Press {
    }

    /** A press ended normally (PressInteraction.Release). */
    public static final class Release {
        public final Press press;

        public Release(Press press) {
            this.press = press;
        }
    }

    /** A press ended without a click (PressInteraction.Cancel). */
    public static final class Cancel {
        public final Press press;

        public Cancel(Press press) {
            this.press = press;
        }
    }

    /** Tracks the open presses of one source into its state. */
    public static final class PressTracker {
        public final MutableState state;
        public final ArrayList presses = new ArrayList();

        PressTracker(MutableState state) {
            this.state = state;
        }

        public void invoke(Object interaction) {
            if (interaction instanceof Press) {
                this.presses.add(interaction);
            } else if (interaction instanceof Release) {
                this.presses.remove(((Release) interaction).press);
            } else if (interaction instanceof Cancel) {
                this.presses.remove(((Cancel) interaction).press);
            } else {
                return;
            }
            this.state.setValue(!this.presses.isEmpty());
        }
    }

    public static MutableState collectAsState(InteractionSource source, Composer $composer, int $changed) {
        // Remembered as {source, tracker}: a different source gets a fresh tracker and the old
        // source stops reporting to it.
        Object remembered = $composer.rememberedValue();
        if (remembered == Remembered.EMPTY || ((Object[]) remembered)[0] != source) {
            if (remembered != Remembered.EMPTY && ((Object[]) remembered)[0] instanceof MutableInteractionSource) {
                ((MutableInteractionSource) ((Object[]) remembered)[0]).stopCollecting(((Object[]) remembered)[1]);
            }
            PressTracker tracker = new PressTracker(StateUtils.mutableStateOf(Boolean.FALSE));
            if (source instanceof MutableInteractionSource) {
                ((MutableInteractionSource) source).collect(tracker);
            }
            remembered = new Object[] {source, tracker};
            $composer.updateRememberedValue(remembered);
        }
        return ((PressTracker) ((Object[]) remembered)[1]).state;
    }
}
