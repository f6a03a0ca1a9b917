/*
 * Hosts a composable lambda inside a view. setContent stores the lambda in observable state and
 * records that a composition is wanted. renderContent reads that state each time it runs and emits
 * nothing while it is null. Because renderContent reads the lambda from state, a later setContent
 * reaches it through that state.
 */
package unnamed;

import com.ralsafen.ntfsforge.MainActivity;

public final class ComposeContentView extends BaseComposeView {

    public final ValueState contentState;
    public boolean compositionRequested;


    public ComposeContentView(MainActivity mainActivity) {
        super(mainActivity);
        this.contentState = StorageUtilsKt.mutableStateOf(null);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override
    public final void renderContent(int i, Composer composer) {
        composer.startRestartGroup(420213850);
        // Adds 4 when this view changed and 2 when it did not, then ORs in the caller's flags;
        // with i = 0 and no change the result is 2, so (changed & 3) != 2 is false and the body is
        // skipped.
        int changed = (composer.changed(this) ? 4 : 2) | i;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Action2 value = (Action2) this.contentState.getValue();
            if (value == null) {
                composer.startReplaceGroup(-1238823553);
            } else {
                composer.startReplaceGroup(98585282);
                value.invoke(composer, 0);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope r = composer.endRestartGroup();
        if (r != null) {
            // The scope reruns renderContent later with the same flags i.
            r.updateBlock = new ResultCallback(i, 5, this);
        }
    }

    @Override // unnamed.BaseComposeView
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.compositionRequested;
    }

    @Override // unnamed.BaseComposeView
    public CharSequence getAccessibilityClassName() {
        return ComposeContentView.class.getName();
    }

    public final void setContent(Action2 action2) {
        // Set before the attach check so that a view attached later still reports that it wants a
        // composition.
        this.compositionRequested = true;
        this.contentState.setValue(action2);
        // With neither a window nor a composition context there is nothing to compose into yet,
        // and the stored lambda waits in contentState.
        if (!this.isAttachedToWindow() && this.getComposeViewContext$ui() == null) {
            return;
        }
        this.ensureComposition();
    }
}
