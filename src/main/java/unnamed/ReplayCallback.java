/*
 * A journal block consumer for AppStateHelper.replayBlocks; kind 18 is the checking pass, which
 * takes each validated block and does nothing more (the blocks are applied by a second pass).
 */
package unnamed;

import kotlin.Unit;

public final class ReplayCallback implements UnaryFunction<Object, Object> {
    public final int kind;
    public final byte flags;

    public ReplayCallback(int kind, byte flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public Object apply(Object block) {
        return Unit.INSTANCE;
    }
}
