/*
 * Letter-named static helpers (merged Kotlin file classes). Coroutine part: C = newCoroutineContext
 * (the scope's context plus the added one), U = resume a started coroutine's first step
 * (resumeCancellableWith).
 */
package unnamed;

public final class n5 {
    private n5() {
    }

    /**
     * The context of a new coroutine: context with added's elements (added wins); isNewCoroutine
     * only matters for copyable elements, which this runtime has none of.
     */
    public static xz C(xz context, xz added, boolean isNewCoroutine) {
        return added == null ? context : context.i(added);
    }

    /** Resumes continuation (intercepted) with value. */
    public static void U(Object continuation, Object value) {
        ((Continuation) continuation).resumeWith(value);
    }

    /**
     * Box(modifier, contentAlignment, content): one layout node with the box measure policy
     * (alignment, top-start when null) whose content runs in the box scope.
     */
    public static void g(uf1 modifier, Object contentAlignment, fv content, js0 composer, int changed) {
        zm.layout(composer, modifier, zm.d(contentAlignment != null ? contentAlignment : lt0.h, false),
                () -> content.invoke(BoxScopeInstance.INSTANCE, composer, changed >> 6 & 0x70 | 6));
    }

    /**
     * The dialog shell under its letter name (Dialogs.ModalSheet): onDismiss, dismissOnBackPress,
     * dismissOnClickOutside (defaults bits 1 and 2: true), content.
     */
    public static void i(zq0 onDismiss, boolean dismissOnBackPress, boolean dismissOnClickOutside, fv content,
            js0 composer, int changed, int defaults) {
        Dialogs.ModalSheet(onDismiss, dismissOnBackPress, dismissOnClickOutside, content, composer, changed, defaults);
    }
}
