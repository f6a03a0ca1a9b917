/*
 * Hands out one context element per thread, created on first request and kept in a ThreadLocal.
 */
package unnamed;

public abstract class ThreadContext2 {
    public static final ThreadLocal contextHolder = new ThreadLocal<>();

    public static CoroutineContextElement getContext() {
        final ThreadLocal threadLocal = ThreadContext2.contextHolder;
        CoroutineContextElement element = (CoroutineContextElement) threadLocal.get();
        // The first call on a thread builds a ThreadContext for it, and later calls on that thread
        // return the same element.
        if (element == null) {
            element = new ThreadContext(Thread.currentThread());
            threadLocal.set(element);
        }
        return element;
    }
}
