/*
 * A handle on one use of a container's slot: index is the 4-bit generation the slot had when the
 * handle was taken (TaskRunner2 kind 1 releases the use only while the generation still matches).
 */
package unnamed;

public final class SlotRef {
    public final int index;

    public SlotRef(int index) {
        this.index = index;
    }
}
