/*
 * ComposeUiNode's companion under the name the settings components touch it (GroupHolder.DEFAULT,
 * GroupHolder.COMPANION, only null-checked): the same object as wv.c.
 */
package unnamed;

public final class GroupHolder {
    public static final wv DEFAULT = wv.c;
    public static final wv COMPANION = wv.c;
    public static final wv Instance = wv.c;

    private GroupHolder() {
    }
}
