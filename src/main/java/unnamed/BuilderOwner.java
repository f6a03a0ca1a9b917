/*
 * The owner BuilderSupplier asks: two node keys ("dataBuilder" and "positioner"), the host that
 * runs a keyed request, and the source of the layout node whose bounds the positioner measures.
 */
package unnamed;

import java.util.function.Supplier;

public final class BuilderOwner {
    /** Runs a named request for a node key at once, inside a trace section of that name. */
    public static final class Host {
        public void request(String name, NodeKey key, Action task) {
            android.os.Trace.beginSection(name);
            try {
                task.invoke();
            } finally {
                android.os.Trace.endSection();
            }
        }
    }

    public final NodeKey dataBuilderKey;
    public final NodeKey positionerKey;
    public final Host host;
    public final Supplier<Object> layoutSource;

    public BuilderOwner(NodeKey dataBuilderKey, NodeKey positionerKey, Host host, Supplier<Object> layoutSource) {
        this.dataBuilderKey = dataBuilderKey;
        this.positionerKey = positionerKey;
        this.host = host;
        this.layoutSource = layoutSource;
    }
}
