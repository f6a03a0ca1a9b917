/*
 * Arrangement objects under a merged letter name (R8 kinds): ComposeScreens.rowArrangement is
 * bf(2), the arrangement of the unsafe-link row whose text takes the free width by weight; it
 * arranges as Arrangement.Start (a row's default). Other kinds are not in the tree.
 */
package unnamed;

public final class bf extends lt0 {
    public bf(int kind) {
        super(startKind(kind));
    }

    private static int startKind(int kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("bf kind " + kind);
        }
        return ARRANGE_START;
    }
}
