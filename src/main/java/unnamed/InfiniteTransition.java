/*
 * Compose's InfiniteTransition: the float animations (TransitionAnimationState) that run for as
 * long as it is in the composition (b). a(changed, composer) is run: it marks the transition as
 * running while composed. No frame loop drives it here, so its animations keep their current
 * (initial) values.
 */
package unnamed;

import java.util.ArrayList;

public final class InfiniteTransition implements TransitionGroup {
    public final ArrayList b = new ArrayList();
    public final cw1 c = qc2.u(Boolean.FALSE);

    public final void d(TransitionAnimationState animation) {
        this.b.add(animation);
        this.c.setValue(Boolean.TRUE);
    }

    public final void e(TransitionAnimationState animation) {
        this.b.remove(animation);
    }

    /** run(composer). */
    public final void a(int changed, js0 composer) {
        for (Object item : this.b) {
            ((TransitionAnimationState) item).isRunning = (Boolean) this.c.getValue();
        }
    }
}
