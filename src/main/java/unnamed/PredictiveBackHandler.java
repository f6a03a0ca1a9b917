/*
 * The back callback a predictive-back handler registers: a BackCallback whose invoke completes the
 * gesture through onBack.
 */
package unnamed;

public class PredictiveBackHandler extends BackCallback {
    public final Action onBack;

    public PredictiveBackHandler(Action onBack) {
        this.onBack = onBack;
    }

    @Override
    public Object invoke() {
        this.started = false;
        return this.onBack.invoke();
    }
}
