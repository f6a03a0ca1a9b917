/*
 * The empty state of a job (kotlinx.coroutines' Empty) under its letter name: a job with no
 * handlers yet, either new (a false) or active (a true).
 */
package unnamed;

public final class vb0 {
    public final boolean a;

    public vb0(boolean isActive) {
        this.a = isActive;
    }

    public final boolean isActive() {
        return this.a;
    }

    /** An empty job has no handler list. */
    public final Object getList() {
        return null;
    }

    @Override
    public String toString() {
        return "Empty{" + (this.a ? "Active" : "New") + "}";
    }
}
