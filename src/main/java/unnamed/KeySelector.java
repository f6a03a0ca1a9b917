/*
 * Picks the name the NTFS formatter orders index entries by from a (key, value) pair: kind 1 the
 * pair's first (a name), kind 2 the name inside the pair's second (a $FILE_NAME value).
 */
package unnamed;

public final class KeySelector {
    public final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    public String select(Object item) {
        ValuePair pair = (ValuePair) item;
        switch (kind) {
            case 1:
                return (String) pair.first;
            case 2:
                return NtfsRecords.readName((byte[]) pair.second);
            default:
                throw new IllegalStateException("unknown key selector " + kind);
        }
    }
}
