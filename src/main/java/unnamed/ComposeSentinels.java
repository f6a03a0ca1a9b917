/*
 * The composer's empty-slot marker under the name the format dialog's callbacks use: EMPTY is
 * Composer.Empty.
 */
package unnamed;

public final class ComposeSentinels {
    public static final Object EMPTY = Composer.Empty;

    private ComposeSentinels() {
    }
}
