/*
 * The composer's empty-slot marker under this name: EMPTY is Composer.Empty.
 */
package unnamed;

public final class ComposerConstants {
    public static final ck EMPTY = (ck) Composer.Empty;

    private ComposerConstants() {
    }
}
