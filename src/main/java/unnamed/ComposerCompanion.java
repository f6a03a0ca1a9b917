/*
 * The composer's empty-slot marker under this name: Empty is Composer.Empty.
 */
package unnamed;

public final class ComposerCompanion {
    public static final ck Empty = (ck) Composer.Empty;

    private ComposerCompanion() {
    }
}
