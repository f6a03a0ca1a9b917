/*
 * The composer's "nothing remembered yet" marker under the name ComposeComponents compares with.
 */
package unnamed;

public final class RememberSentinels {
    public static final Object EMPTY = Composer.Empty;

    private RememberSentinels() {
    }
}
