/*
 * A coroutine launched with CoroutineStart.LAZY (kotlinx.coroutines' LazyStandaloneCoroutine) under
 * its letter name: created not started; start() (or join) runs block, dispatched.
 */
package unnamed;

public final class v71 extends eg2 {
    private Object block;

    public v71(CoroutineContext parentContext, Object block) {
        super(parentContext, false);
        this.block = block;
    }

    @Override
    protected void onStart() {
        Object body = this.block;
        this.block = null;
        if (body != null) {
            Coroutines.startBody(j00.DEFAULT, this, this, body);
        }
    }
}
