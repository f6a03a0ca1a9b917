/*
 * Builder of a generated protobuf-lite message (GeneratedMessageLite.Builder): it holds a mutable
 * instance; build hands that instance out, after which the next change first copies it
 * (ensureMutable) so a built message never changes.
 */
package unnamed;

public abstract class WriterBase {
    public final BuilderParent defaultInstance;
    public BuilderParent builder;
    private boolean built;

    public WriterBase(BuilderParent defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.builder = (BuilderParent) defaultInstance.newMutableInstance();
    }

    /** Before a change: replaces a built (shared) instance by a fresh copy. */
    public final void ensureMutable() {
        if (this.built) {
            BuilderParent copy = (BuilderParent) this.defaultInstance.newMutableInstance();
            copy.copyFrom(this.builder);
            this.builder = copy;
            this.built = false;
        }
    }

    public final BuilderParent build() {
        this.built = true;
        return this.builder;
    }
}
