/*
 * The sibling apps under their letter name: a is the recovery app the drive screens point to
 * (SiblingApps.RECOVERY_APP, Unerased).
 */
package unnamed;

public final class ae2 {
    public static final zd2 a = SiblingApps.RECOVERY_APP;

    private ae2() {
    }
}
