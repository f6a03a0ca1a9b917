/*
 * The dispatchers (kotlinx.coroutines' Dispatchers) under their letter name: a = Default (a pool as
 * wide as the processors, at least two threads), IO (a wide pool for blocking work), and Main,
 * the main looper's dispatcher (MainDispatchers.main).
 */
package unnamed;

public final class p40 {
    public static final ExecutorDispatcher a = new ExecutorDispatcher("Default", Math.max(2, Runtime.getRuntime().availableProcessors()));
    public static final ExecutorDispatcher DEFAULT = a;
    public static final ExecutorDispatcher IO = new ExecutorDispatcher("IO", 64);

    private p40() {
    }

    public static LooperDispatcher getMain() {
        return MainDispatchers.main;
    }

    public static ExecutorDispatcher getDefault() {
        return a;
    }

    public static ExecutorDispatcher getIO() {
        return IO;
    }
}
