/*
 * The stop button's click (kind 0): marks the stop as requested (which disables the button) and
 * runs stop once.
 */
package unnamed;

public final class StopWarningAction implements zq0 {
    public final zq0 stop;
    public final mi1 confirmed;
    public final int kind;

    public StopWarningAction(zq0 stop, mi1 confirmed, int kind) {
        this.stop = stop;
        this.confirmed = confirmed;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (!Boolean.TRUE.equals(this.confirmed.getValue())) {
            this.confirmed.setValue(Boolean.TRUE);
            this.stop.invoke();
        }
        return Unit.INSTANCE;
    }
}
