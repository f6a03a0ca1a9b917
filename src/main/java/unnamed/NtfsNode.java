/*
 * Immutable value describing one file-system entry: its id, name, directory flag, size,
 * modification time and hidden and system flags. equals, hashCode and toString each cover all
 * seven fields. Two nodes are therefore equal only when every field matches, and equal nodes hash
 * alike, so instances work as hash keys.
 */
package unnamed;

public final class NtfsNode {
    public final NtfsNodeId nodeId;
    /** nodeId under the name the writer's callers use. */
    public final NtfsNodeId reference;
    public final String fileName;
    public final boolean isDirectory;
    public final long sizeBytes;
    public final long modifiedMillis;
    public final boolean isHidden;
    public final boolean isSystem;

    public NtfsNode(NtfsNodeId nodeId, String fileName, boolean isDirectory,
                    long sizeBytes, long modifiedMillis, boolean isHidden, boolean isSystem) {
        this.nodeId = nodeId;
        this.reference = nodeId;
        this.fileName = fileName;
        this.isDirectory = isDirectory;
        this.sizeBytes = sizeBytes;
        this.modifiedMillis = modifiedMillis;
        this.isHidden = isHidden;
        this.isSystem = isSystem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NtfsNode)) return false;
        NtfsNode other = (NtfsNode) o;
        // Calls nodeId.equals and fileName.equals on this object's fields, so a null nodeId or
        // fileName here throws NullPointerException.
        return nodeId.equals(other.nodeId) &&
                fileName.equals(other.fileName) &&
                isDirectory == other.isDirectory &&
                sizeBytes == other.sizeBytes &&
                modifiedMillis == other.modifiedMillis &&
                isHidden == other.isHidden &&
                isSystem == other.isSystem;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, covering the same fields
        // equals compares; a null nodeId or fileName throws here too.
        int result = nodeId.hashCode();
        result = 31 * result + fileName.hashCode();
        result = 31 * result + Boolean.hashCode(isDirectory);
        result = 31 * result + Long.hashCode(sizeBytes);
        result = 31 * result + Long.hashCode(modifiedMillis);
        result = 31 * result + Boolean.hashCode(isHidden);
        result = 31 * result + Boolean.hashCode(isSystem);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NtfsNode(");
        sb.append("id=").append(nodeId);
        sb.append(", name=").append(fileName);
        sb.append(", isDirectory=").append(isDirectory);
        sb.append(", sizeBytes=").append(sizeBytes);
        sb.append(", modifiedMillis=").append(modifiedMillis);
        sb.append(", isHidden=").append(isHidden);
        sb.append(", isSystem=").append(isSystem);
        sb.append(")");
        return sb.toString();
    }
}
