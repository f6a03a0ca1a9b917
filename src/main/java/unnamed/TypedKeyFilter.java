/*
 * Decides, for each fs-tree key a scan reaches, whether the scan goes on: kind 2 accepts every
 * record of object id (the low 60 bits of the key header), kind 1 only records whose whole key
 * header (type and object) equals id.
 */
package unnamed;

public final class TypedKeyFilter implements Transform<Object, Object> {
    private static final long OBJECT_MASK = 0x0FFFFFFFFFFFFFFFL;

    public final int kind;
    public final long id;

    public TypedKeyFilter(int kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public Object invoke(Object key) {
        byte[] bytes = (byte[]) key;
        if (bytes.length < 8) {
            return Boolean.FALSE;
        }
        long header = ChannelUtils.getLong(0, bytes);
        switch (this.kind) {
            case 1:
                return Boolean.valueOf(header == this.id);
            case 2:
                return Boolean.valueOf((header & OBJECT_MASK) == (this.id & OBJECT_MASK));
            default:
                throw new IllegalStateException("No key filter of kind " + this.kind);
        }
    }
}
