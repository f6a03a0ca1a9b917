/*
 * A mutable holder whose fields are filled after construction, shared by several owners:
 * - the NTFS $LogFile walk: the log records collected, the restart page size and the location of
 *   the record that follows them;
 * - the HFS+ volume: its lock, carrying the block size, the block bitmap and the extents tree;
 * - the claimed USB interface: the connection, the interface and how many devices use the claim;
 * - a pointer event: its pointer list.
 */
package unnamed;

import java.util.List;

public class CatalogHandle {
    public List records;
    public int pageSize;
    public RecordLocation location;

    public int blockSize;
    public Object blocks;
    public Object extentsTree;

    public Object connection;
    public Object usbInterface;
    public int refCount;

    public List points;

    public CatalogHandle() {
    }
}
