/*
 * The restart scope of one restartable composable function: the composer makes one for each
 * restart group and returns it from endRestartGroup, and the function stores there the block that
 * calls it again (field d, block, updateBlock, updater or restartBlock, depending on the file:
 * whichever is set is used). States read while the function runs remember this scope, and writing
 * them invalidates it, so the composer runs the block again in the next frame.
 */
package unnamed;

import java.util.ArrayList;

public class RecomposeScope extends ScopeUpdateScope implements ScopeEntry {
    public final Composer composer;
    final Composer.Group group;
    /** True from an invalidation until the function has run again. */
    volatile boolean invalid;
    /** True once the scope's group left the composition. */
    volatile boolean released;
    private final ArrayList<MutableState> reads = new ArrayList<>();

    RecomposeScope(Composer composer, Composer.Group group) {
        this.composer = composer;
        this.group = group;
    }

    private static final int CHANGED_LOW_BITS = 0x12492492;
    private static final int CHANGED_HIGH_BITS = CHANGED_LOW_BITS << 1;
    private static final int CHANGED_OTHER_BITS = ~(CHANGED_LOW_BITS | CHANGED_HIGH_BITS);

    /**
     * The changed flags a restart block passes when it runs the function again (Compose's
     * updateChangedFlags): each parameter's 3-bit field keeps its "static" bit, and "same" and
     * "different" both become "same", since the arguments are the ones of the last run.
     */
    public static int updateChangedFlags(int flags) {
        int low = flags & CHANGED_LOW_BITS;
        int high = flags & CHANGED_HIGH_BITS;
        return (flags & CHANGED_OTHER_BITS) | (low | (high >> 1)) | ((low << 1) & high);
    }

    /** The block that recomposes the function, from whichever field the caller used. */
    public final Object restartBlock() {
        if (this.d != null) {
            return this.d;
        }
        if (this.block != null) {
            return this.block;
        }
        if (this.updateBlock != null) {
            return this.updateBlock;
        }
        if (this.restartBlock != null) {
            return this.restartBlock;
        }
        return this.updater;
    }

    /** Stores the block that recomposes the function (the Compose updateScope). */
    public final void updateScope(Object block) {
        this.d = block;
    }

    @Override
    public final void invalidate() {
        this.composer.invalidate(this);
    }

    public final boolean isValid() {
        return !this.released;
    }

    final int depth() {
        return this.group.depth();
    }

    final void addRead(MutableState state) {
        synchronized (Snapshot.LOCK) {
            if (this.released) {
                return;
            }
            for (int i = 0; i < this.reads.size(); i++) {
                if (this.reads.get(i) == state) {
                    return;
                }
            }
            this.reads.add(state);
            state.addReader(this);
        }
    }

    final void release() {
        synchronized (Snapshot.LOCK) {
            this.released = true;
            for (MutableState state : this.reads) {
                state.removeReader(this);
            }
            this.reads.clear();
        }
    }
}
