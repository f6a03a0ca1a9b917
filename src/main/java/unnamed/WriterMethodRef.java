/*
 * A bound reference to HfsWriter.bitmap(position, buffer) (Kotlin function reference: arity,
 * receiver, owner, name, signature, flags, kind), the generator of the allocation file.
 */
package unnamed;

public final class WriterMethodRef implements BinaryOperation {
    public final int arity;
    public final HfsWriter receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int kind;

    public WriterMethodRef(int arity, HfsWriter receiver, Class owner, String name, String signature, int flags, int extra, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object position, Object buffer) {
        this.receiver.bitmap(((Number) position).longValue(), (byte[]) buffer);
        return Unit.INSTANCE;
    }
}
