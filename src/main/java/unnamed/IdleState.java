/*
 * Single shared idle state; prints as Idle().
 */
package unnamed;

public final class IdleState extends SettingsUiHelpers {

    public static final IdleState instance = new IdleState();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
