/*
 * A classification menu item's label as a composable lambda giving a String, by kind: 1 the text
 * classification's label, 2 the remote action's title.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

public final class ActionLabel implements Action2 {
    public final int kind;
    public final Object target;

    public ActionLabel(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 1: {
                CharSequence label = ((TextClassification) this.target).getLabel();
                return label != null ? label.toString() : "";
            }
            case 2:
                return ((RemoteAction) this.target).getTitle().toString();
            default:
                throw new IllegalStateException("ActionLabel kind " + this.kind);
        }
    }
}
