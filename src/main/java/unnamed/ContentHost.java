/*
 * The host AppUtilsKt.DrawComposable gives its remembered content to (setContent(content,
 * composer, changed)). Nothing calls DrawComposable and what the host is (where the content goes)
 * is not in the tree: setting content throws.
 */
package unnamed;

public final class ContentHost {
    private ContentHost() {
    }

    public static void setContent(Object content, js0 composer, int changed) {
        throw new IllegalStateException("The content host of AppUtilsKt.DrawComposable is not available");
    }
}
