/*
 * Returns a length chosen by kind: kind 0 reads it through a SourceHolder with fallbacks, and any
 * other kind uses a FixedLength's payloadLength.
 */
package unnamed;

public final class LengthSource implements Identified {
    public final int kind;
    public final Object source;
    public LengthSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
    @Override
    public final long length() {
        switch (kind) {
            case 0: {
                SourceHolder holder = (SourceHolder) source;
                long baseLength = holder.lengthSource.length();
                // A base of 0x10 defers to LengthKey's override, and a null or 0x10 override
                // defers to SizeKey. Example: base 0x10 with override 40 gives 40.
                if (baseLength != 0x10) return baseLength;
                LengthOverride overrideLength = (LengthOverride) ByteWriter.readCompositionLocal(holder, LengthKey.INSTANCE);
                if (overrideLength != null && overrideLength.value != 0x10) {
                    return overrideLength.value;
                } else {
                    Long definedLength = (Long) ByteWriter.readCompositionLocal(holder, SizeKey.INSTANCE);
                    return definedLength.longValue();
                }
            }
            default: return ((FixedLength) source).payloadLength;
        }
    }
}
