/*
 * Restart block of ComposeScreens.coreTextField: composes it again with the same arguments.
 */
package unnamed;

public final class hz implements or0 {
    private final qm2 value;
    private final kr0 onValueChange;
    private final uf1 modifier;
    private final wn2 textStyle;
    private final pv2 visualTransformation;
    private final kr0 onTextLayout;
    private final ph1 interactionSource;
    private final pf2 cursorBrush;
    private final boolean softWrap;
    private final int maxLines;
    private final int minLines;
    private final py0 imeOptions;
    private final e41 keyboardActions;
    private final boolean enabled;
    private final fv decorationBox;
    private final int changed;
    private final int changed1;

    public hz(qm2 value, kr0 onValueChange, uf1 modifier, wn2 textStyle, pv2 visualTransformation,
            kr0 onTextLayout, ph1 interactionSource, pf2 cursorBrush, boolean softWrap, int maxLines, int minLines,
            py0 imeOptions, e41 keyboardActions, boolean enabled, fv decorationBox, int changed, int changed1) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.imeOptions = imeOptions;
        this.keyboardActions = keyboardActions;
        this.enabled = enabled;
        this.decorationBox = decorationBox;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeScreens.coreTextField(this.value, this.onValueChange, this.modifier, this.textStyle,
                this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.softWrap,
                this.maxLines, this.minLines, this.imeOptions, this.keyboardActions, this.enabled, this.decorationBox,
                (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1),
                RecomposeScope.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
