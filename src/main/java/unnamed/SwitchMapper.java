/*
 * Transform over an NtfsIndex whose behaviour is chosen by kind. Kind 0 tests a Long against the
 * index bitmap, and any other kind loads an entry's parent node.
 */
package unnamed;

public final class SwitchMapper implements Transform {
    public final int kind;
    public final NtfsIndex owner;

    public SwitchMapper(NtfsIndex owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        NtfsIndex owner = this.owner;
        switch (kind) {
            case 0: {
                long longValue = (Long) obj;
                byte[] magic = NtfsIndex.INDEX_MAGIC;
                // Unboxes the input, so a null input throws. Returns true when VolumeHelper
                // reports that the value's bit is not set in owner.bitmap.
                return Boolean.valueOf(!VolumeHelper.isSet(longValue, owner.bitmap));
            }
            default: {
                Segment parentEntry = (Segment) obj;
                RunEntry parent = parentEntry.parent;
                // An entry with no parent maps to null rather than to a loaded node.
                return parent != null ? owner.loadNode(parent) : null;
            }
        }
    }
}
