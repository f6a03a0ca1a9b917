/*
 * The module that provides the Main dispatcher (kotlinx.coroutines' AndroidDispatcherFactory):
 * MainDispatchers finds it and then builds the main looper's dispatcher.
 */
package unnamed;

public final class DispatcherModule {
    public LooperDispatcher createDispatcher() {
        return new LooperDispatcher(AsyncHandlers.create(android.os.Looper.getMainLooper()));
    }
}
