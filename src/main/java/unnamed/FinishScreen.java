/*
 * Draws the finish-Windows screen as a composable lambda of composer and change flags. state
 * selects the body: 0 draws a surface in the navigator's background whose content is a second
 * FinishScreen in state 1. State 1 lays out a padded column containing a header row (close button
 * plus illustration), a scrollable column with a title and one text per finish reason, and a
 * column with confirm and cancel buttons. Both the close button and the cancel button call
 * onCancel, and only the confirm button calls onDone.
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

import java.util.Iterator;

public final class FinishScreen implements Action2 {
    public final int state;
    public final Action onCancel;
    public final FinishWindowsState colors;
    public final SpeedListState navigator;
    public final Action onDone;

    /**
     * Builds the outer state-0 screen; its parameter order differs from the state-1 constructor
     * below.
     */
    public FinishScreen(SpeedListState navigator, Action onCancel, FinishWindowsState colors, Action onDone) {
        this.state = 0;
        this.navigator = navigator;
        this.onCancel = onCancel;
        this.colors = colors;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.state) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Composition is skipped only when the two low change bits equal 2 and the
                // composer allows skipping; otherwise the body is emitted.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // The content lambda is a new FinishScreen built with the second constructor,
                    // so it runs the state-1 branch with the same callbacks and colors.
                    SurfaceLayout.show(Padding.FILL, null, this.navigator.background, 0L, 0.0f, 0.0f, ComposableLambdas.lambda(-464911124, new FinishScreen(this.onCancel, this.colors, this.navigator, this.onDone), composer), composer, 12582918, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                NodeUpdate modifierSetter = SharedLambdas.SET_MODIFIER;
                NodeUpdate keyHashSetter = SharedLambdas.SET_KEY_HASH;
                NodeUpdate localsSetter = SharedLambdas.SET_LOCALS;
                NodeUpdate policySetter = SharedLambdas.SET_POLICY;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                Alignment start = Dispatchers.START;
                if (composer2.shouldCompose(intValue2 & 1, (intValue2 & 3) != 2)) {
                    float f = 20;
                    // Fills the available space within the default insets, then pads it by 20, 12,
                    // 20 and 24.
                    ChainableModifier paddedModifier = SizeModifiers.padding(LayoutHelpers.applyInsets(Padding.FILL, LayoutHelpers.rememberInsets(composer2)), f, 12, f, 24);
                    // Outer column with 16 between children, aligned to the start.
                    Measure columnPolicy = MeasureState.column(new Dp(16.0f, new Assertions(4)), start, composer2, 6);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    Ref locals = composer2.currentLocals();
                    ChainableModifier modifier = CollectionUtils.materialize(composer2, paddedModifier);
                    GroupHolder.COMPANION.getClass();
                    // Each layout node follows the same order: start the node, create it when
                    // inserting or reuse it otherwise, then set policy, locals, key hash and
                    // modifier before emitting children. The matching endGroup(true) must follow
                    // its children.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(Frame.NODE_FACTORY);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(policySetter, composer2, columnPolicy);
                    Updater.set(localsSetter, composer2, locals);
                    HashingUtils.applyKeyHash(keyHash, composer2, keyHashSetter, composer2);
                    Updater.set(modifierSetter, composer2, modifier);
                    // Header row with 12 between children, centred vertically.
                    Measure rowPolicy = RememberState.row(new Dp(12.0f, new Assertions(4)), Dispatchers.CENTER, composer2, 54);
                    int keyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    Ref locals2 = composer2.currentLocals();
                    ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
                    ChainableModifier modifier2 = CollectionUtils.materialize(composer2, emptyModifier);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(Frame.NODE_FACTORY);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(policySetter, composer2, rowPolicy);
                    Updater.set(localsSetter, composer2, locals2);
                    HashingUtils.applyKeyHash(keyHash2, composer2, keyHashSetter, composer2);
                    Updater.set(modifierSetter, composer2, modifier2);
                    ComposeComponents.closeButton(StringResources.get(R.string.dialog_close, composer2), this.onCancel, null, composer2, 0, 4);
                    // The illustration takes weight 1, so it fills the row beside the close
                    // button.
                    FinishIllustration.render(this.colors, new WeightModifier(1.0f, true), composer2, 0);
                    // Closes the header row.
                    composer2.endGroup(true);
                    // The middle column takes weight 1 and scrolls vertically, so long reason
                    // lists do not push the buttons off screen.
                    ChainableModifier scrollModifier = ComposableLambdas.verticalScroll(new WeightModifier(1.0f, true), ComposableLambdas.rememberScroll(composer2));
                    Measure columnPolicy3 = MeasureState.column(new Dp(10.0f, new Assertions(4)), start, composer2, 6);
                    int keyHash3 = Long.hashCode(composer2.compoundKeyHash);
                    Ref locals3 = composer2.currentLocals();
                    ChainableModifier modifier3 = CollectionUtils.materialize(composer2, scrollModifier);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(Frame.NODE_FACTORY);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(policySetter, composer2, columnPolicy3);
                    Updater.set(localsSetter, composer2, locals3);
                    HashingUtils.applyKeyHash(keyHash3, composer2, keyHashSetter, composer2);
                    Updater.set(modifierSetter, composer2, modifier3);
                    ComposeComponents.title(StringResources.get(R.string.finish_windows_title, composer2), null, composer2, 0, 2);
                    // The reasons loop sits in its own group so that a change in the list size
                    // stays inside it; endGroup(false) closes it.
                    composer2.startGroup(-937939548);
                    Iterator it = FinishWindowsContent.finishReasons.iterator();
                    while (it.hasNext()) {
                        int reasonId = ((Number) it.next()).intValue();
                        String reason = StringResources.get(reasonId, composer2);
                        SpeedListState speedListState = this.navigator;
                        // Each reason id is resolved to a string and drawn in the navigator's text
                        // color with the theme's body style.
                        Text.show(reason, null, speedListState.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer2.consume(ThemeColors.LOCAL)).bodyStyle, composer2, 0, 0, 131066);
                    }
                    composer2.endGroup(false);
                    // Closes the scrollable column.
                    composer2.endGroup(true);
                    // Button column with 4 between the buttons.
                    Measure columnPolicy4 = MeasureState.column(new Dp(4.0f, new Assertions(4)), start, composer2, 6);
                    int keyHash4 = Long.hashCode(composer2.compoundKeyHash);
                    Ref locals4 = composer2.currentLocals();
                    ChainableModifier modifier4 = CollectionUtils.materialize(composer2, emptyModifier);
                    GroupHolder.COMPANION.getClass();
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(Frame.NODE_FACTORY);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(policySetter, composer2, columnPolicy4);
                    Updater.set(localsSetter, composer2, locals4);
                    HashingUtils.applyKeyHash(keyHash4, composer2, keyHashSetter, composer2);
                    Updater.set(modifierSetter, composer2, modifier4);
                    // The confirm button uses the accent color and calls onDone.
                    Arrangement.filledButton(StringResources.get(R.string.finish_windows_confirm, composer2), this.onDone, ColorPalette.accent, null, false, composer2, 0, 24);
                    // The cancel button shares the onCancel callback with the close button.
                    Arrangement.outlinedButton(StringResources.get(R.string.write_terms_cancel, composer2), this.onCancel, null, true, composer2, 3072);
                    composer2.endGroup(true);
                    // Closes the outer column opened at the top of this branch.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the inner state-1 body that the state-0 surface hosts.
     */
    public FinishScreen(Action onCancel, FinishWindowsState colors, SpeedListState navigator, Action onDone) {
        this.state = 1;
        this.onCancel = onCancel;
        this.colors = colors;
        this.navigator = navigator;
        this.onDone = onDone;
    }
}
