/*
 * Compares an HFS+ catalog record's key (key length, parent id at 2, name length at 6, UTF-16BE
 * name from 8) with the target (parentId, name): parent ids first, then names with case folded
 * (HFS+ orders names case-insensitively), ties by the exact units. Negative when the record sorts
 * before the target.
 */
package unnamed;

public final class CatalogEntry implements Action2 {
    public final long parentId;
    public final String name;
    public final Object owner;

    public CatalogEntry(long parentId, String name, Object owner) {
        this.parentId = parentId;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public Object compare(Object record, Object unused) {
        byte[] key = (byte[]) record;
        long storedParent = ByteReader2.readUint32BE(2, key);
        if (storedParent != this.parentId) {
            return Integer.valueOf(Long.compare(storedParent, this.parentId));
        }
        int length = ByteReader2.readUint16BE(6, key);
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) ByteReader2.readUint16BE(8 + i * 2, key);
        }
        String stored = new String(chars);
        int c = foldCompare(stored, this.name);
        return Integer.valueOf(c != 0 ? c : stored.compareTo(this.name));
    }

    private static int foldCompare(String a, String b) {
        int n = Math.min(a.length(), b.length());
        for (int i = 0; i < n; i++) {
            char x = Character.toLowerCase(Character.toUpperCase(a.charAt(i)));
            char y = Character.toLowerCase(Character.toUpperCase(b.charAt(i)));
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return Integer.compare(a.length(), b.length());
    }
}
