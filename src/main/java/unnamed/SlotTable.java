/*
 * The jobs a DriveSession keeps to relaunch (a MutableScatterSet: elements and metadata as
 * ScatterSet lays them out).
 */
package unnamed;

public final class SlotTable extends ScatterSet {
    public SlotTable() {
        super();
    }
}
