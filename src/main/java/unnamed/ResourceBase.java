/*
 * Base of ClosableResource: loading a subclass touches the shared instance first.
 */
package unnamed;

public abstract class ResourceBase {
    public static final Object instance = new Object();

    protected ResourceBase() {
    }
}
