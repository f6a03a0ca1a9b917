/*
 * The composer's empty-slot marker under this name: Empty is Composer.Empty.
 */
package unnamed;

public final class ComposerEmpty {
    public static final EmptyValue Empty = (EmptyValue) Composer.Empty;

    private ComposerEmpty() {
    }
}
