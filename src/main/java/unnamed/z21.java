/*
 * Helpers merged under the letter name z21: R is Compose's updateChangedFlags (the changed
 * flags a restart block passes when it runs a composable again); o is Kotlin's ensureActive for
 * a coroutine context (its job, the element that is a w21, must still be active).
 */
package unnamed;

public final class z21 {
    private z21() {
    }

    /**
     * job.disposeOnCompletion: handler (a c50 over the handle) runs when job completes, at once if
     * it already has; invokeImmediately is kotlinx's flag for that.
     */
    public static y40 v(JobWrapper job, boolean invokeImmediately, a31 handler) {
        return job.invokeOnCompletion(false, handler);
    }

    public static int R(int flags) {
        return RecomposeScope.updateChangedFlags(flags);
    }

    /** CoroutineContext.ensureActive(): throws the job's cancellation when the context's job is no longer active. */
    public static void o(xz context) {
        Object job = context.q(new or0() {
            @Override
            public Object g(Object found, Object element) {
                return found != null ? found : element instanceof w21 ? element : null;
            }
        }, null);
        if (job != null && !((w21) job).isActive()) {
            throw ((w21) job).getCancellationException();
        }
    }

    /** The drive recovery message (NumberUtils.DriveRecoveryMessage: the recovery app's notice). */
    public static void a(int changed, js0 composer) {
        NumberUtils.DriveRecoveryMessage(changed, composer);
    }
}
