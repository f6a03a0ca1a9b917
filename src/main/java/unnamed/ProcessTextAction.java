/*
 * Five-argument callback with three variants chosen by kind. Kinds 0 and 1 share the same
 * composable body: they fold the composer's change checks for three arguments into the flags int,
 * then either render ProcessTextComposables.Content or skip. Any other kind sends the selected
 * part of a text to another app's activity through a PROCESS_TEXT intent. Every variant returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

public final class ProcessTextAction implements FiveArgFunction {
    public final int kind;

    public ProcessTextAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int intKind = this.kind;
        // z and z2 stay false and true and serve as the two possible outcomes of the skip test.
        boolean z = false;
        boolean z2 = true;
        boolean z3 = true;

        switch (intKind) {
            case 0:
                Closeable2 editableText = (Closeable2) obj;
                ChannelSource textFieldState = (ChannelSource) obj2;
                ActionCallback textFieldSelectionState = (ActionCallback) obj3;
                Composer composer = (Composer) obj4;
                int intValue = (Integer) obj5;
                // Flags use three bits per argument starting at bit 1. Within each group, 2 means
                // unchanged and 4 means changed, and the group's third bit (8 for the first
                // argument, 64 for the second) selects an identity comparison through
                // changedInstance. The third argument is always compared with changedInstance.
                int i = intValue & 6;
                if (i == 0) {

                    if ((intValue & 8) == 0) {
                        z3 = composer.changed(editableText);
                    } else {
                        z3 = composer.changedInstance(editableText);
                    }
                    intValue = intValue | (z3 ? 4 : 2);
                }
                if ((intValue & 48) == 0) {
                    if ((intValue & 64) == 0) {
                        z3 = composer.changed(textFieldState);
                    } else {
                        z3 = composer.changedInstance(textFieldState);
                    }
                    intValue = intValue | (z3 ? 32 : 16);
                }
                if ((intValue & 384) == 0) {
                    intValue = intValue | (composer.changedInstance(textFieldSelectionState) ? 256 : 128);
                }
                // Masking with 1171 and comparing to 1170 detects the single pattern in which no
                // tracked argument reads changed and bit 0 is clear; any other pattern asks for
                // Content to run.
                if (composer.shouldExecute(1 & intValue, (intValue & 1171) != 1170 ? z2 : z)) {
                    // Only the flag bits in mask 1022 are passed on; bit 0 is excluded.
                    ProcessTextComposables.Content(editableText, textFieldState, textFieldSelectionState, composer, intValue & 1022);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Closeable2 editableText2 = (Closeable2) obj;
                ChannelSource textFieldState2 = (ChannelSource) obj2;
                ActionCallback textFieldSelectionState2 = (ActionCallback) obj3;
                Composer composer2 = (Composer) obj4;
                int intValue2 = (Integer) obj5;
                int i2 = intValue2 & 6;
                if (i2 == 0) {

                    if ((intValue2 & 8) == 0) {
                        z3 = composer2.changed(editableText2);
                    } else {
                        z3 = composer2.changedInstance(editableText2);
                    }
                    intValue2 = intValue2 | (z3 ? 4 : 2);
                }
                if ((intValue2 & 48) == 0) {
                    if ((intValue2 & 64) == 0) {
                        z3 = composer2.changed(textFieldState2);
                    } else {
                        z3 = composer2.changedInstance(textFieldState2);
                    }
                    intValue2 = intValue2 | (z3 ? 32 : 16);
                }
                if ((intValue2 & 384) == 0) {
                    intValue2 = intValue2 | (composer2.changedInstance(textFieldSelectionState2) ? 256 : 128);
                }
                if (composer2.shouldExecute(1 & intValue2, (intValue2 & 1171) != 1170 ? z2 : z)) {
                    ProcessTextComposables.Content(editableText2, textFieldState2, textFieldSelectionState2, composer2, intValue2 & 1022);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj;
                ResolveInfo resolveInfo = (ResolveInfo) obj2;
                boolean booleanValue = (Boolean) obj3;
                CharSequence charSequence = (CharSequence) obj4;
                // The selection is stored packed into a long, and its start and end are unpacked
                // to cut the text; for example, start 4 and end 9 over "Hello world" give "o wor".
                long selectedText = ((TextRange) obj5).packedValue;
                String obj6 = charSequence.subSequence(TextRange.start(selectedText), TextRange.end(selectedText)).toString();
                // booleanValue becomes the read-only extra, which tells the target activity
                // whether it may return replacement text.
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Setting the package and class name of the resolved activity makes the intent
                // explicit, so only that activity receives it.
                Intent className = intent.setClassName(activityInfo.packageName, activityInfo.name);
                className.putExtra("android.intent.extra.PROCESS_TEXT", obj6);
                context.startActivity(className);
                return Unit.INSTANCE;
        }
    }
}
