/*
 * Single shared idle state; prints as Idle().
 */
package unnamed;

public final class IdleState extends SettingsUiHelpers implements ConversionState {

    public static final IdleState instance = new IdleState();
    public static final IdleState INSTANCE = instance;

    @Override
    public final String toString() {
        return "Idle()";
    }
}
