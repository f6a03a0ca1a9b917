/*
 * The initial-value makers of the main screen's saveable states (rememberSaveable's init), one per
 * kind: a mutable state holding the state's starting value. Kinds 3 and 4 are the purchase-sheet
 * and ownership-dialog flags (false), 2 the progress number (0), 5 to 10 the drive key, the chosen
 * conversion mode, the write-notice volume, the error, the warning and the progress text (all
 * null: nothing shown).
 */
package unnamed;

public final class StateFactory implements ActionCallback {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 2:
                return StateUtils.mutableStateOf(0);
            case 3:
            case 4:
                return StateUtils.mutableStateOf(Boolean.FALSE);
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return StateUtils.mutableStateOf(null);
            default:
                throw new IllegalStateException("StateFactory kind " + this.kind);
        }
    }
}
