/*
 * Five-argument callback (its kinds 0 and 1 are not in this build).
 * Any other kind sends the selected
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
        // z and z2 stay false and true (the skip test that used them is not in this build).
        boolean z = false;
        boolean z2 = true;
        boolean z3 = true;

        switch (intKind) {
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
