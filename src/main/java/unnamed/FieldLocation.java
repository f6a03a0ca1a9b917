/*
 * An ext4 group-descriptor field under the name Ext4Volume's constants use: FieldSpec.
 */
package unnamed;

public final class FieldLocation extends FieldSpec {
    public FieldLocation(int offset, int highOffset, boolean wide) {
        super(offset, highOffset, wide);
    }
}
