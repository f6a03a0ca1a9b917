/*
 * Composable body for the conversion steps card. It shows a header, then one step row per entry in
 * ConvertUi.stages, then a spacer and an action row. selectedIndex splits the stages: rows before
 * it are marked done, the row at it is current, and later rows are neither.
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

import java.util.Iterator;

public final class ConvertStepsList implements Cancellable {
    public final SpeedListState headerStyle;
    public final ConvertItem cardStyle;
    public final ActionCallback onClick;
    /**
     * Compared with each stage's position; a value beyond the last position marks every stage
     * done.
     */
    public final int selectedIndex;

    public ConvertStepsList(SpeedListState speedListState, ConvertItem convertItem, ActionCallback callback, int listSize) {
        this.headerStyle = speedListState;
        this.cardStyle = convertItem;
        this.onClick = callback;
        this.selectedIndex = listSize;
    }


    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ComposeScope scope = (ComposeScope) object;
        Composer composer = (Composer) object2;
        int changed = (Integer) object3;
        scope.getClass();
        // Bit 0 forces execution; otherwise, when changed & 0x11 equals 16, the inputs are
        // unchanged and the body is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            String title = AppUtilsKt.stringResource(R.string.convert_steps, composer);
            TextStyleSpec textStyle = AppTextStyles.body;
            PainterComposables.TextComposable(title, null, this.headerStyle.color, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            // The stage loop has its own replace group, which endGroup closes after the loop.
            composer.startReplaceGroup(339978756);
            Iterator iterator = ConvertUi.stages.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object stage = iterator.next();
                int nextIndex = index + 1;
                // Guards against the counter wrapping negative; the branch ends here.
                if (index < 0) {
                    ComposeScreens.throwIndexOverflow();
                    throw null;
                }
                String label = AppUtilsKt.stringResource(ViewUtils.stageTitle((ConvertStage) stage), composer);
                label.getClass();
                // Stage labels may end with an ellipsis; the list shows them without it
                if (StringUtils.endsWith(label, "\u2026")) {
                    // Drops only the one trailing character, so "Copying…" becomes "Copying".
                    label = label.substring(0, label.length() - 1);
                }
                int selected = this.selectedIndex;
                // With selectedIndex 2, stages 0 and 1 are done, stage 2 is current, and later
                // stages are neither.
                ConvertUi.stepItem(label, index < selected, index == selected, composer, 0);
                index = nextIndex;
            }
            composer.endGroup(false);
            SpacerUtil.spacer(composer, Padding.apply(IdentityModifier.INSTANCE, 8.0f));
            ConvertUi.actionRow(this.cardStyle.value, this.onClick, composer, 0);
        } else {
            // Skipping keeps the header, rows and buttons emitted earlier.
            composer.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }
}
