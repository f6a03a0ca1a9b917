/*
 * Wraps a Thread and hands it back unchanged from G.
 */
package unnamed;

public final class ThreadContext extends EventLoopImplPlatform {

    public final Thread thread;

    public ThreadContext(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread G() {
        return thread;
    }
}
