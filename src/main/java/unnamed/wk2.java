/*
 * The text context-menu provider locals under their letter name (Compose's
 * LocalTextContextMenuDropdownProvider = a, LocalTextContextMenuToolbarProvider = b: renderPartitionList
 * gives b the provider built over its layout-coordinates callback, which only the toolbar needs):
 * both null unless a provider above sets them; StorageUtilsKt.kt's CompositionLocalProvider reads
 * them and renderPartitionList provides the default ones.
 */
package unnamed;

public final class wk2 {
    public static final ProvidableCompositionLocal a = new ProvidableCompositionLocal(new Action() {
        @Override
        public Object invoke() {
            return null;
        }
    });
    public static final ProvidableCompositionLocal b = new ProvidableCompositionLocal(new Action() {
        @Override
        public Object invoke() {
            return null;
        }
    });

    private wk2() {
    }
}
