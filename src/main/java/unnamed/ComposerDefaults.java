/*
 * The composer's empty-slot marker under the name the Pro page compares remembered values with.
 */
package unnamed;

public final class ComposerDefaults {
    public static final Object EMPTY = Composer.Empty;

    private ComposerDefaults() {
    }
}
