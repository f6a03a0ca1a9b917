/*
 * The composer's read position as the provider code sees it (Compose's SlotReader, reduced to what
 * this composer's group tree can answer): the group being composed (`parent`, its number), the
 * index of its next child group (`currentGroup`) and its child list (`groups`), the aux data and
 * slots of a child group, and skipping that child.
 */
package unnamed;

import java.util.List;

public final class SlotCursor {
    private final Composer composer;
    /** Number (Composer.Group.id) of the group being composed; the composer keeps it current. */
    public int parent;

    SlotCursor(Composer composer) {
        this.composer = composer;
    }

    /** Index of the next child group of the current group. */
    public int getCurrentGroup() {
        return this.composer.currentChildIndex();
    }

    /** The child groups of the current group. */
    public List<Composer.Group> getGroups() {
        return this.composer.currentGroup().children;
    }

    /** Aux data (a provider's locals map) of child group index of groups, or Composer.Empty. */
    @SuppressWarnings("unchecked")
    public Object auxAt(int index, Object groups) {
        List<Composer.Group> children = (List<Composer.Group>) groups;
        if (index < 0 || index >= children.size() || !children.get(index).hasAux) {
            return Composer.Empty;
        }
        return children.get(index).aux;
    }

    /** Slot slot of child group index of the current group, or Composer.Empty. */
    public Object groupSlot(int index, int slot) {
        List<Composer.Group> children = getGroups();
        if (index < 0 || index >= children.size()) {
            return Composer.Empty;
        }
        List<Object> slots = children.get(index).slots;
        return slot >= 0 && slot < slots.size() ? slots.get(slot) : Composer.Empty;
    }

    /** Keeps the next child group and moves past it; returns its node count (not counted). */
    public int skipGroup() {
        return this.composer.skipChildGroup();
    }
}
