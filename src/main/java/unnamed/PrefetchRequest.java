/*
 * One scheduled prefetch of the item at index: the content host and subcomposition cache it uses,
 * the commands it runs (the item's precomposition), the constraints to measure with. execute runs
 * the commands once unless cancelled; urgent requests are run first by the scheduler.
 */
package unnamed;

public final class PrefetchRequest implements PrefetchHandle {
    public final uj host;
    public final int index;
    public final EmojiCache cache;
    public final EditCommandList commands;
    public ConstraintsHolder constraints;
    public boolean cancelled;
    public boolean urgent;
    public boolean executed;

    public PrefetchRequest(uj host, int index, EmojiCache cache, EditCommandList commands) {
        this.host = host;
        this.index = index;
        this.cache = cache;
        this.commands = commands;
    }

    @Override
    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public void markAsUrgent() {
        this.urgent = true;
    }

    /** Runs the item's commands once; a cancelled or already run request does nothing. */
    public boolean execute() {
        if (this.cancelled || this.executed) {
            return false;
        }
        this.executed = true;
        FunctionCalls.call(this.commands, this.index);
        return true;
    }
}
