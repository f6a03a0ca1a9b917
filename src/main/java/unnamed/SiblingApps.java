/*
 * The sibling apps the drive screens point to: RECOVERY_APP is Unerased, the recovery app
 * (UnerasedConstants.UNERASED_APP).
 */
package unnamed;

public final class SiblingApps {
    public static final SiblingApp RECOVERY_APP = UnerasedConstants.UNERASED_APP;

    private SiblingApps() {
    }
}
