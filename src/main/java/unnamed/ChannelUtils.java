/*
 * Static little-endian byte-array readers and writers under the names the APFS code uses here
 * (get/put/readU16/readU64...): offset before array for reads, value, offset, array for writes,
 * except putShort which takes array, offset, value. The bodies are ByteWriter's.
 */
package unnamed;

public final class ChannelUtils {
    private ChannelUtils() {
    }

    public static int getUShort(int offset, byte[] b) {
        return ByteWriter.readUShort(offset, b);
    }

    public static int readU16(int offset, byte[] b) {
        return ByteWriter.readUShort(offset, b);
    }

    public static int readInt32(int offset, byte[] b) {
        return ByteWriter.readInt(offset, b);
    }

    public static long getUInt(int offset, byte[] b) {
        return ByteWriter.readUnsignedInt(offset, b);
    }

    public static long readU32(int offset, byte[] b) {
        return ByteWriter.readUnsignedInt(offset, b);
    }

    public static long readUInt32(int offset, byte[] b) {
        return ByteWriter.readUnsignedInt(offset, b);
    }

    public static long readUint32(int offset, byte[] b) {
        return ByteWriter.readUnsignedInt(offset, b);
    }

    public static long getLong(int offset, byte[] b) {
        return ByteWriter.readLong(offset, b);
    }

    public static long readLong(int offset, byte[] b) {
        return ByteWriter.readLong(offset, b);
    }

    public static long readU64(int offset, byte[] b) {
        return ByteWriter.readLong(offset, b);
    }

    public static long readUInt64(int offset, byte[] b) {
        return ByteWriter.readLong(offset, b);
    }

    public static void putShort(byte[] b, int offset, int value) {
        ByteWriter.writeShort(b, offset, value);
    }

    /** The low 32 bits of value. */
    public static void putInt(long value, int offset, byte[] b) {
        ByteWriter.writeInt(value, offset, b);
    }

    public static void writeU32(long value, int offset, byte[] b) {
        ByteWriter.writeInt(value, offset, b);
    }

    public static void putLong(long value, int offset, byte[] b) {
        ByteWriter.writeLong(value, offset, b);
    }

    public static void writeU64(long value, int offset, byte[] b) {
        ByteWriter.writeLong(value, offset, b);
    }

    /**
     * Where the root directory and lost+found of a new ext4 volume go in geometry, or null when
     * they do not fit (see ByteWriter.placeRootAndLostFound).
     */
    public static Directories rootFit(ClusterGeometry geometry, Object features) {
        return ByteWriter.placeRootAndLostFound(geometry, features);
    }

    /**
     * Resumes continuation (usually intercepted) with result (kotlinx.coroutines'
     * resumeCancellableWith): a dispatched continuation goes through its dispatcher.
     */
    public static void dispatchResume(Continuation continuation, Object result) {
        continuation.resumeWith(result);
    }
}
