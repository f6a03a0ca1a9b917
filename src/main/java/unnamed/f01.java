/*
 * Compose's EditProcessor under its letter name: f is the value last given to or made by the
 * processor (qm2), g the editing buffer (eb0) the IME's edit commands change. a(commands) applies
 * a batch of EditCommands to the buffer and returns (and keeps in f) the value it now holds.
 */
package unnamed;

import java.util.List;

public final class f01 {
    public qm2 f;
    public eb0 g;

    public f01() {
        sa empty = new sa("");
        this.f = new qm2(empty, 0L, null);
        this.g = new eb0(empty, 0L);
    }

    public final qm2 a(List commands) {
        eb0 buffer = this.g;
        Object last = null;
        try {
            for (Object command : commands) {
                last = command;
                ((EditCommand) command).applyTo(buffer);
            }
        } catch (RuntimeException e) {
            throw new RuntimeException("Error while applying EditCommand batch to buffer (length=" + buffer.length()
                    + ", selection=" + buffer.selectionStart + ".." + buffer.selectionEnd + ") at " + last, e);
        }
        qm2 value = new qm2(new sa(buffer.toString()), TextRange.pack(buffer.selectionStart, buffer.selectionEnd),
                buffer.c());
        this.f = value;
        return value;
    }
}
