/*
 * Orders APFS B-tree keys. Built with a kind it is a Comparator over whole keys as byte arrays:
 * kind 1 orders object-map keys (oid, then xid; little-endian, unsigned). Its subclasses hold a
 * search target and answer compare(node, keyOffset, keyLength) for the key stored there: negative
 * when the stored key sorts before the target, 0 when it matches, positive after.
 */
package unnamed;

import java.util.Comparator;

public class KeyComparator implements Comparator {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        byte[] x = (byte[]) a;
        byte[] y = (byte[]) b;
        switch (this.kind) {
            case 1: {
                int c = Long.compareUnsigned(ByteWriter.readLong(0, x), ByteWriter.readLong(0, y));
                return c != 0 ? c : Long.compareUnsigned(ByteWriter.readLong(8, x), ByteWriter.readLong(8, y));
            }
            default:
                throw new IllegalStateException("No comparator of kind " + this.kind);
        }
    }

    /** The stored key at keyOffset against this comparator's target (subclasses). */
    public Object compare(byte[] node, int keyOffset, int keyLength) {
        throw new IllegalStateException("KeyComparator of kind " + this.kind + " has no target");
    }
}
