/*
 * Helpers merged under the letter name g21 (Kotlin's Intrinsics and Compose helpers): p is
 * areEqual (null-safe equals), s and t compare ints and longs, P is a lateinit property read
 * before it was set, D the current composite key hash, K rememberCompositionContext, w
 * Modifier.drawBehind(onDraw) and z Modifier.drawWithContent(onDraw) (onDraw draws the content
 * itself through drawContent()). b(manager, content) is a text field's ContextMenuArea: the
 * content, as shown without a pointer-driven context menu.
 */
package unnamed;

public final class g21 {
    private g21() {
    }

    public static boolean p(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int s(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int t(long first, long second) {
        return Long.compare(first, second);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void P(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** currentCompositeKeyHash. */
    public static int D(js0 composer) {
        return Long.hashCode(composer.T);
    }

    /** rememberCompositionContext: what a sub-composition takes from this point. */
    public static <T> T K(js0 composer) {
        return ((Composer) composer).currentCompositionContext();
    }

    public static uf1 w(uf1 modifier, kr0 onDraw) {
        return modifier.c(new j53.DrawElement(j53.DrawElement.BEHIND, 0L, 0f, null, onDraw));
    }

    public static uf1 z(uf1 modifier, kr0 onDraw) {
        return modifier.c(new j53.DrawElement(j53.DrawElement.WITH_CONTENT, 0L, 0f, null, onDraw));
    }

    /** ContextMenuArea(manager, content): the content (slot 2 of changed is its flags). */
    public static void b(Object manager, fv content, js0 composer, int changed) {
        content.g(composer, Integer.valueOf(changed >> 3 & 0xe));
    }
}
