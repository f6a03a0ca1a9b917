/*
 * An event loop bound to one thread (kotlinx's EventLoopImplPlatform) under its letter name: G()
 * is the thread that runs it (ThreadContext holds one).
 */
package unnamed;

public abstract class vc0 {
    public abstract Thread G();
}
