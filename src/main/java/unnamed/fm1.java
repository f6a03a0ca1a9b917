/*
 * The merged class fm1 under its letter name; the constructor's kind says which role an
 * instance plays. A Saver (kind 13: g saves, h restores: a(scope, value) and b(saved)); a billing
 * product query builder (kind 9: g the product id, h the product type); the platform autofill
 * bridge (g the android AutofillManager: u tells it a virtual view's visibility changed).
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

public class fm1 {
    public final int kind;
    public Object g;
    public Object h;

    public fm1(int kind, boolean unused) {
        this.kind = kind;
    }

    public fm1(int kind, Object first, Object second) {
        this.kind = kind;
        this.g = first;
        this.h = second;
    }

    /** Saver.save(scope, value): the saveable form of value. */
    public final Object a(Object scope, Object value) {
        return FunctionCalls.call(this.g, scope, value);
    }

    /** Saver.restore(saved): the value back from its saved form. */
    public final Object b(Object saved) {
        return FunctionCalls.call(this.h, saved);
    }

    /** Autofill: the virtual view id of view became visible or invisible. */
    public final void u(Object view, int virtualId, boolean visible) {
        if (this.g instanceof AutofillManager && view instanceof View) {
            ((AutofillManager) this.g).notifyViewVisibilityChanged((View) view, virtualId, visible);
        }
    }
}
