/*
 * The steps and limits of the ext4 size sets (merged lambdas by kind): 8 and 10 double a size,
 * 9 accepts block sizes up to 65536 bytes, 11 inode sizes up to 1024 bytes.
 */
package unnamed;

public final class SizeSequenceLambda implements Function1<Object, Object> {
    public final int kind;

    public SizeSequenceLambda(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        int value = ((Number) arg).intValue();
        switch (this.kind) {
            case 8:
            case 10:
                return Integer.valueOf(value * 2);
            case 9:
                return Boolean.valueOf(value <= 65536);
            case 11:
                return Boolean.valueOf(value <= 1024);
            default:
                throw new IllegalStateException("No size step of kind " + this.kind);
        }
    }
}
