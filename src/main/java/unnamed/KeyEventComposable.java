/*
 * Composable callback that takes a modifier, a composer and a changed-flags integer, and returns a
 * pointer-input modifier. It keeps a KeyState and a KeyHandlerState across recompositions and
 * builds a MenuSession from its captured fields and those two states. The modifier is wired to a
 * reference to the session's process method. The remembered slots are read in a fixed order, so
 * reordering the reads would pair values with the wrong slots on later compositions.
 */
package unnamed;

public final class KeyEventComposable implements TriFunction {
    public final SessionHost $snapshotStateList;
    public final Region $focusRequester;
    public final TextFieldValue $onKeyEvent;
    public final boolean $properties;
    public final boolean $securePolicy;
    public final Sized $shape;
    public final TextChangeTracker $interactionSource;
    public final UnaryFunction $onClose;
    public final int $wrapTonalElevation;

    public KeyEventComposable(SessionHost snapshotStateList, Region focusRequester, TextFieldValue onKeyEvent, boolean properties, boolean securePolicy, Sized shape, TextChangeTracker interactionSource, UnaryFunction onClose, int wrapTonalElevation) {
        this.$snapshotStateList = snapshotStateList;
        this.$focusRequester = focusRequester;
        this.$onKeyEvent = onKeyEvent;
        this.$properties = properties;
        this.$securePolicy = securePolicy;
        this.$shape = shape;
        this.$interactionSource = interactionSource;
        this.$onClose = onClose;
        this.$wrapTonalElevation = wrapTonalElevation;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {
        UiModifier modifier = (UiModifier) p0;
        RecomposeContext composer = (RecomposeContext) p1;
        ((Integer) p2).getClass();
        // The group key must stay constant so that the remembered slots line up between
        // compositions.
        composer.startReplaceGroup(851809892);
        java.lang.Object keyStateSlot = composer.rememberedValue();
        EmptySlot empty = ComposerSentinels.EMPTY;
        // The EMPTY sentinel means this slot has never been filled, so a new KeyState is created
        // and stored; later recompositions get back the same instance.
        if (keyStateSlot == empty) {
            keyStateSlot = new ColumnMemory();
            composer.updateRememberedValue(keyStateSlot);
        }
        ColumnMemory keyState = (ColumnMemory) keyStateSlot;
        java.lang.Object handlerStateSlot = composer.rememberedValue();
        if (handlerStateSlot == empty) {
            handlerStateSlot = new DeadKeyState();
            composer.updateRememberedValue(handlerStateSlot);
        }
        DeadKeyState handlerState = (DeadKeyState) handlerStateSlot;
        final MenuSession menuSession = new MenuSession($snapshotStateList, $focusRequester, this.$onKeyEvent, $properties, $securePolicy, keyState, $shape, $interactionSource, handlerState, $onClose, $wrapTonalElevation);
        // A new session is built on every call, so the method reference is rebuilt when
        // changedInstance reports a different session or the slot is still empty; otherwise the
        // cached reference is reused.
        boolean changed = composer.changedInstance(menuSession);
        java.lang.Object obj = composer.rememberedValue();
        if (changed || obj == empty) {
            MethodReference reference = new MethodReference(1, menuSession, MenuSession.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0, 21);
            composer.updateRememberedValue(reference);
            obj = reference;
        }
        UiModifier result = ResultUtils.createPointerInputModifier((UnaryFunction) (CallableFunction) obj);
        // Closes the replace group opened at the start of invoke; the two calls must stay paired.
        composer.endGroup(false);
        return result;
    }
}
