/*
 * A generated protobuf-lite message that a WriterBase builds: besides ProtoMessage's methods it
 * can take over another instance's field values (the builder's copy-on-write step).
 */
package unnamed;

public abstract class BuilderParent extends ProtoMessage {
    /** Copies every field (and presence bit) of other, a message of this same type, into this one. */
    public abstract void copyFrom(BuilderParent other);
}
