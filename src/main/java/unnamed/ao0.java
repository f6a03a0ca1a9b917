/*
 * Compose's FocusRequester under its letter name: the text field keeps one and asks it for focus
 * when tapped. The focus target a modifier attaches registers itself in a (the focus node, a
 * FocusNode2); b() requests focus for it, answering whether a target was attached.
 */
package unnamed;

public final class ao0 {
    public Object a;

    public final boolean b() {
        Object target = this.a;
        if (target instanceof FocusNode2) {
            ((FocusNode2) target).requestFocus();
            return true;
        }
        return false;
    }
}
