/*
 * One-argument lambdas merged into one class (R8), picked by kind:
 *  2  the pointer-input hit-test source (DrawScope.DEFAULT_SOURCE); called with nothing to do;
 *  4  an input connection's edit-command callback before a session sets one: drops the commands;
 *  5  its IME-action callback before a session sets one: ignores the action;
 *  14 the semantics of a heading (the about dialog's title);
 *  18 an NTFS record's parent references as "record:sequence" texts;
 *  19 an NTFS directory listing as its entries' "record:sequence" texts;
 * and, built with (index, layoutInfo), the premeasure callback of a lazy-layout prefetch request
 * for item index: it keeps the premeasured result it is handed, for the layout to read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EditCommandList implements EditCommandHandler, ImeActionHandler {
    /** Kind of the prefetch callback built with (index, layoutInfo). */
    public static final int PREFETCH = -1;

    public final int kind;
    public final int index;
    public final Object layoutInfo;
    /** The prefetch callback's premeasured result; null until the item was premeasured. */
    public Object premeasured;

    public EditCommandList(int kind) {
        this.kind = kind;
        this.index = -1;
        this.layoutInfo = null;
    }

    public EditCommandList(int index, Object layoutInfo) {
        this.kind = PREFETCH;
        this.index = index;
        this.layoutInfo = layoutInfo;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case PREFETCH:
                this.premeasured = arg;
                return Unit.INSTANCE;
            case 2:
            case 4:
            case 5:
                // Nothing listens yet: the commands or the action are dropped.
                return Unit.INSTANCE;
            case 14:
                ((Event2) arg).b(SemanticsKeys.HEADING, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 18:
            case 19: {
                List<?> items = (List<?>) arg;
                ArrayList<String> ids = new ArrayList<>(items.size());
                for (Object item : items) {
                    NtfsNodeId id = item instanceof NtfsNode ? ((NtfsNode) item).nodeId : (NtfsNodeId) item;
                    ids.add(id.recordNumber + ":" + id.sequence);
                }
                return ids;
            }
            default:
                throw new IllegalStateException("EditCommandList kind " + this.kind);
        }
    }

    @Override
    public String toString() {
        return this.kind == 2 ? "PointerInputSource" : super.toString();
    }
}
