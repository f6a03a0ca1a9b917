/*
 * The composer's empty-slot marker under this name: EMPTY is Composer.Empty.
 */
package unnamed;

public final class ComposerSentinels {
    public static final ck EMPTY = (ck) Composer.Empty;

    private ComposerSentinels() {
    }
}
