/*
 * Adapts a stream read to a two-argument operation: each call reads bytes of the stored
 * non-resident attribute through the volume, at the given offset and length.
 */
package unnamed;

public final class ClusterReader implements Action2 {
    public final int mode;
    public final NtfsSecureFile volume;
    public final AllocationAttr attribute;

    public ClusterReader(final NtfsSecureFile volume, final AllocationAttr attribute, final int mode) {
        this.mode = mode;
        this.volume = volume;
        this.attribute = attribute;
    }

    @Override
    public final Object invoke(final Object offset, final Object length) {
        return switch (this.mode) {
            // offset must be a Long and length an Integer; other types fail the casts.
            default -> this.volume.readStreamData(this.attribute, (Long) offset, (Integer) length);
            case 0 -> this.volume.readStreamData(this.attribute, (Long) offset, (Integer) length);
        };
    }
}
