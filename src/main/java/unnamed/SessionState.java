/*
 * Holds a fixed set of session values and exposes them through VolumeInfoSource, each field set
 * once by the constructor. The getters pair fields with methods by position, not by name: getCount
 * returns attributes, getSize returns sessionId, getEntries returns mode and getPrefix returns
 * size.
 */
package unnamed;

import java.util.Map;

public final class SessionState implements VolumeInfoSource {
    public final int attributes;
    public final Map mode;
    public final int sessionId;
    public final Transform size;
    public final Transform count;
    public final PositionHolder entries;

    public SessionState(int sessionId, int attributes, Map mode, Transform size, Transform count, PositionHolder entries) {
        this.sessionId = sessionId;
        this.attributes = attributes;
        this.mode = mode;
        this.size = size;
        this.count = count;
        this.entries = entries;
    }

    @Override // unnamed.VolumeInfoSource
    public final Map getEntries() {
        return this.mode;
    }

    @Override // unnamed.VolumeInfoSource
    public final void clear() {
        // clear reads the current position from the entries holder and passes it to the count
        // transform. No field of this object changes.
        Position position = this.entries.position;
        this.count.apply(position);
    }

    @Override // unnamed.VolumeInfoSource
    public final int getCount() {
        return this.attributes;
    }

    @Override // unnamed.VolumeInfoSource
    public final Transform getPrefix() {
        return this.size;
    }

    @Override // unnamed.VolumeInfoSource
    public final int getSize() {
        return this.sessionId;
    }
}
