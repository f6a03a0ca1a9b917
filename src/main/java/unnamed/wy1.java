/*
 * The builder of an immutable list (PersistentList.Builder) under its letter name: a mutable copy
 * of the list it came from; d() builds the result, which is that very list when nothing changed.
 */
package unnamed;

import java.util.ArrayList;

public final class wy1 extends ArrayList {
    private final q0 origin;

    public wy1(q0 origin) {
        super(origin);
        this.origin = origin;
    }

    public q0 d() {
        return equals(this.origin) ? this.origin : new q0(this);
    }
}
