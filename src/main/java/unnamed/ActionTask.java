/*
 * A zero-argument action on one object, by kind: 17 runs a RemoteAction by sending its intent
 * (a text classification menu item's click).
 */
package unnamed;

import android.app.RemoteAction;

public final class ActionTask implements ActionCallback {
    public final int kind;
    public final Object target;

    public ActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 17:
                CommonHelpers.sendPendingIntent(((RemoteAction) this.target).getActionIntent());
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ActionTask kind " + this.kind);
        }
    }
}
