/*
 * One-argument lambdas merged into one class, picked by kind: 1 prints a byte as two uppercase hex
 * digits (GptPartitionTypes' fallback GUID text); 8 restores a MapSaveableHolder from its saved
 * map; 9 restores a ScrollState from its saved int position. Kinds 8 and 9 are the restore halves
 * of the savers whose save halves are PoolFactoryA 8 and 9.
 */
package unnamed;

import java.util.Map;

public final class PoolFactoryB implements Transform {
    public final int kind;

    public PoolFactoryB(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 1:
                return String.format("%02X", ((Number) value).byteValue() & 0xff);
            case 8:
                return new MapSaveableHolder((Map) value);
            case 9:
                return new ScrollState(((Number) value).intValue());
            default:
                throw new IllegalStateException("PoolFactoryB kind " + this.kind);
        }
    }
}
