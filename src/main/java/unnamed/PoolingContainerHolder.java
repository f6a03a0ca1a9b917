/*
 * AndroidX PoolingContainerListenerHolder: the pooling-container listeners registered on a view
 * (kept in its pooling_container_listener_holder_tag). onRelease tells each listener, last added
 * first, that the view's container released it.
 */
package unnamed;

import java.util.ArrayList;
import java.lang.reflect.Method;

public final class PoolingContainerHolder {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public void addListener(Object listener) {
        this.listeners.add(listener);
    }

    public void removeListener(Object listener) {
        this.listeners.remove(listener);
    }

    public void onRelease() {
        for (int i = this.listeners.size() - 1; i >= 0; i--) {
            Object listener = this.listeners.get(i);
            try {
                Method method = listener.getClass().getMethod("onRelease");
                method.invoke(listener);
            } catch (NoSuchMethodException e) {
                FunctionCalls.call(listener);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("onRelease of " + listener + " failed", e);
            }
        }
    }
}
