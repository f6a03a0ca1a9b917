/*
 * Compose's text-field UndoManager under its letter name: a stack of TextFieldValue snapshots
 * (qm2) for undo, one for redo, the time of the last snapshot d (null before the first) and e, a
 * flag that makes the next snapshot be taken regardless of time. a(value) makes a snapshot (a
 * value with the same text as the top one replaces it), b() undoes, c() redoes (null: nothing).
 */
package unnamed;

public final class pr2 {
    private static final int MAX_STORED_CHARACTERS = 100000;

    private static final class Entry {
        Entry next;
        qm2 value;

        Entry(Entry next, qm2 value) {
            this.next = next;
            this.value = value;
        }
    }

    private Entry undoStack;
    private Entry redoStack;
    private int storedCharacters;
    public Long d;
    public boolean e;

    public final void a(qm2 value) {
        this.e = false;
        Entry top = this.undoStack;
        if (top != null && value.equals(top.value)) {
            return;
        }
        if (top != null && value.a.g.equals(top.value.a.g)) {
            top.value = value;
            return;
        }
        this.undoStack = new Entry(top, value);
        this.redoStack = null;
        this.storedCharacters += value.a.g.length();
        if (this.storedCharacters > MAX_STORED_CHARACTERS) {
            removeLastUndo();
        }
    }

    private void removeLastUndo() {
        Entry entry = this.undoStack;
        if (entry == null || entry.next == null) {
            return;
        }
        while (entry.next.next != null) {
            entry = entry.next;
        }
        this.storedCharacters -= entry.next.value.a.g.length();
        entry.next = null;
    }

    /** forceNextSnapshot. */
    public final void f() {
        this.e = true;
    }

    public final qm2 b() {
        Entry undoEntry = this.undoStack;
        if (undoEntry == null || undoEntry.next == null) {
            return null;
        }
        Entry next = undoEntry.next;
        this.undoStack = next;
        this.storedCharacters -= undoEntry.value.a.g.length();
        this.redoStack = new Entry(this.redoStack, undoEntry.value);
        return next.value;
    }

    public final qm2 c() {
        Entry redoEntry = this.redoStack;
        if (redoEntry == null) {
            return null;
        }
        this.redoStack = redoEntry.next;
        this.undoStack = new Entry(this.undoStack, redoEntry.value);
        this.storedCharacters += redoEntry.value.a.g.length();
        return redoEntry.value;
    }
}
