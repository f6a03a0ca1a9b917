/*
 * LifecycleRegistry under the name lifecycle owners hand out (ScopeProvider.getScope): a
 * LifecycleDispatcher.
 */
package unnamed;

public class LifecycleTracker extends LifecycleDispatcher {
    public LifecycleTracker(Object owner, boolean enforceMainThread) {
        super(owner, enforceMainThread);
    }

    public LifecycleTracker(Object owner) {
        this(owner, true);
    }
}
