/*
 * The separator between groups of a text context menu (Compose's TextContextMenuSeparator): one
 * shared instance, its key equal only to itself.
 */
package unnamed;

public final class MenuSeparator extends GroupDivider {
    public static final MenuSeparator INSTANCE = new MenuSeparator();

    private MenuSeparator() {
        super(new Object());
    }
}
