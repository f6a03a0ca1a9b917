/*
 * A clock of the event transport (kind 10: wall-clock time) or, built with an instance, the
 * provider that hands that instance out.
 */
package unnamed;

public final class IndexedProvider implements TimeSource, Provider {
    public final int kind;
    public final Object instance;

    public IndexedProvider(int kind) {
        this(kind, null);
    }

    public IndexedProvider(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }

    @Override
    public Object get() {
        if (this.instance == null) {
            throw new IllegalStateException("IndexedProvider kind " + this.kind + " provides no instance");
        }
        return this.instance;
    }
}
