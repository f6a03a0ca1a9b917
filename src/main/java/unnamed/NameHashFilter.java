/*
 * Keeps an fs-tree scan on the hashed directory records of one folder whose name hash is hash:
 * the key's 8-byte header equals seekKey's and its name hash (the u32 at 8 without its low 10
 * length bits) equals hash.
 */
package unnamed;

public final class NameHashFilter implements Transform<Object, Object> {
    public final byte[] seekKey;
    public final long hash;

    public NameHashFilter(byte[] seekKey, long hash) {
        this.seekKey = seekKey;
        this.hash = hash;
    }

    @Override
    public Object invoke(Object arg) {
        byte[] key = (byte[]) arg;
        if (key.length < 12 || ChannelUtils.getLong(0, key) != ChannelUtils.getLong(0, this.seekKey)) {
            return Boolean.FALSE;
        }
        return Boolean.valueOf((ChannelUtils.getUInt(8, key) >>> 10) == this.hash);
    }
}
