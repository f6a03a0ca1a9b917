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

    /**
     * Tracks the open presses of one source into its state, collecting from the source while it
     * is remembered in the composition.
     */
    public static final class PressTracker implements RememberObserver {
        public final MutableState state;
        public final ArrayList presses = new ArrayList();
        final InteractionSource source;

        PressTracker(MutableState state, InteractionSource source) {
            this.state = state;
            this.source = source;
        }

        @Override
        public void onRemembered() {
            if (this.source instanceof MutableInteractionSource) {
                ((MutableInteractionSource) this.source).collect(this);
            }
        }

        @Override
        public void onForgotten() {
            if (this.source instanceof MutableInteractionSource) {
                ((MutableInteractionSource) this.source).stopCollecting(this);
            }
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
        // The remembered tracker collects from its source while it stays in the composition: a
        // different source gets a fresh tracker, and a tracker that is forgotten (replaced, or
        // its composable gone) stops collecting.
        Object remembered = $composer.rememberedValue();
        if (remembered == Remembered.EMPTY || ((PressTracker) remembered).source != source) {
            remembered = new PressTracker(StateUtils.mutableStateOf(Boolean.FALSE), source);
            $composer.updateRememberedValue(remembered);
        }
        return ((PressTracker) remembered).state;
    }
}
