/*
 * A provider that always gives the same object, here the application context (dagger's
 * InstanceFactory): context is the held instance.
 */
package unnamed;

public final class ContextHolder implements InstanceFactory {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return this.context;
    }
}
