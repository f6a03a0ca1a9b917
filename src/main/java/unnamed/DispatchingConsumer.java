/*
 * Gives one Transform two behaviours, chosen by the mode set at construction. Each branch turns
 * its argument into a two-argument call on the stored handler and returns Unit.INSTANCE.
 */
package unnamed;

public final class DispatchingConsumer implements Transform {

    public final Action2 handler;
    public final int mode;

    public DispatchingConsumer(int mode, Action2 handler) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Action2 handler = this.handler;
        switch (this.mode) {
            case 0:
                ByteProgress progress = (ByteProgress) obj;
                // Mode 0 accepts only a ByteProgress, and getClass throws on null before the
                // handler ever sees it.
                progress.getClass();
                handler.invoke(ConvertStage.FORMAT, progress);
                return unit;
            default:
                // Every other mode passes the holder's current value as the first argument and, as
                // the second, the value that the shared pair's second function computes from the
                // entry's input.
                RecordTransformPair derivedRecord = ComposeRuntimeUtils.pairRegistryA;
                StateEntry previous = (StateEntry) obj;
                Object oldValue = previous.holder.getValue();
                Object newValue = derivedRecord.second.invoke(previous.input);
                handler.invoke(oldValue, newValue);
                return unit;
        }
    }

    /** invoke under the ext4 writer's name: reports one ByteProgress. */
    public final Object report(ByteProgress progress) {
        return invoke(progress);
    }
}
