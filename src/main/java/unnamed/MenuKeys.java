/*
 * The keys of the standard text context menu items (Compose's TextContextMenuKeys): the same
 * objects as ComposeUtils.SentinelTwo..Six, which the toolbar maps to android.R.id.cut etc.
 */
package unnamed;

public final class MenuKeys {
    public static final Object CUT = ComposeUtils.SentinelTwo;
    public static final Object COPY = ComposeUtils.SentinelThree;
    public static final Object PASTE = ComposeUtils.SentinelFour;
    public static final Object SELECT_ALL = ComposeUtils.SentinelFive;
    public static final Object AUTOFILL = ComposeUtils.SentinelSix;

    private MenuKeys() {
    }
}
