/*
 * The save side of a list saver (Compose's listSaver), kind 2: runs the given save function and
 * keeps its list only when it has items (null otherwise), copied so later changes do not leak
 * into the saved state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SaverWrapper implements Action2 {
    public final int kind;
    public final Object save;

    public SaverWrapper(int kind, Object save) {
        this.kind = kind;
        this.save = save;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        List list = (List) FunctionCalls.call(this.save, scope, value);
        return list == null || list.isEmpty() ? null : new ArrayList(list);
    }
}
