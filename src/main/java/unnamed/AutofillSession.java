/*
 * One autofill listener of the semantics owner (Compose's AndroidAutofillManager): the helper
 * that reaches the platform AutofillManager, the host view the ids belong to, and the set of
 * node ids currently tracked for autofill.
 */
package unnamed;

import android.view.View;

public final class AutofillSession {
    public final VariantHolder root;

    public final View context;

    public final IdSet accessibilityState = new IdSet();

    public AutofillSession(VariantHolder root, View context) {
        this.root = root;
        this.context = context;
    }
}
