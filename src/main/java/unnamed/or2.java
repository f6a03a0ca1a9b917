/*
 * The coroutine withContext runs its block in when only the context, not the dispatcher, changes
 * (kotlinx.coroutines' UndispatchedCoroutine) under its letter name: a scope coroutine over the
 * caller's frame; j is its context.
 */
package unnamed;

public class or2 extends ContinuationImpl2 {
    public final xz j;

    public or2(ay continuation, xz context) {
        super(continuation, context);
        this.j = this.context;
    }
}
