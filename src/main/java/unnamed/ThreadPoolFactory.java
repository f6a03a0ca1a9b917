/*
 * Default-value factories of executor composition locals, by kind: 15 is the background text
 * measurement executor, which by default is none (null: text is measured on the composing
 * thread); other kinds give a shared pool of daemon threads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolFactory implements ActionCallback {
    private static ExecutorService sharedPool;

    public final int kind;

    public ThreadPoolFactory(int kind) {
        this.kind = kind;
    }

    private static synchronized ExecutorService sharedPool() {
        if (sharedPool == null) {
            sharedPool = Executors.newCachedThreadPool(new WrappingThreadFactory());
        }
        return sharedPool;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 15:
                return null;
            default:
                return sharedPool();
        }
    }
}
