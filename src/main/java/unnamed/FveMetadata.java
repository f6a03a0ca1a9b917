/*
 * A parsed BitLocker FVE metadata block (version 2): the conversion state, the encrypted size,
 * the three metadata block offsets, where the volume header copy is, the volume id, the cipher id
 * and the metadata entries. end is the byte length of the block read, header included.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class FveMetadata {
    /** The signature every FVE metadata block starts with. */
    public static final byte[] VOLUME_SIGNATURE = BitLocker.signature;

    public final int state;
    public final int nextState;
    public final long encryptedSize;
    public final long volumeHeaderSectors;
    public final List offsets;
    public final long volumeHeaderOffset;
    public final int end;
    public final UUID volumeId;
    public final int encryptionMethod;
    public final ArrayList entries;
    /** The metadata block offsets, under the name the header copy check uses. */
    public final List e;
    /** The metadata block length, under the name the header copy check uses. */
    public final long g;
    /** Bytes of the volume that are encrypted; chunks at or past it pass through unchanged. */
    public final long limit;

    public FveMetadata(int state, int nextState, long encryptedSize, long volumeHeaderSectors, List offsets, long volumeHeaderOffset, int end, UUID volumeId, int encryptionMethod, ArrayList entries) {
        this.state = state;
        this.nextState = nextState;
        this.encryptedSize = encryptedSize;
        this.volumeHeaderSectors = volumeHeaderSectors;
        this.offsets = offsets;
        this.volumeHeaderOffset = volumeHeaderOffset;
        this.end = end;
        this.volumeId = volumeId;
        this.encryptionMethod = encryptionMethod;
        this.entries = entries;
        this.e = offsets;
        this.g = end;
        this.limit = encryptedSize;
    }
}
