/*
 * The composer's empty-slot marker under this name: empty and EMPTY are Composer.Empty.
 */
package unnamed;

public final class RememberSentinel {
    public static final ck empty = (ck) Composer.Empty;
    public static final ck EMPTY = empty;

    private RememberSentinel() {
    }
}
