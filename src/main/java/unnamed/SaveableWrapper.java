/*
 * A saveable state holder remembered with its saver (rememberSaveable's holder): the source of
 * restored values, the saver, and the holder whose state it keeps. restored(key) gives the value
 * restored for key, passed back through the saver.
 */
package unnamed;

import java.util.Map;

public final class SaveableWrapper {
    public final SaveableSource source;
    public final Transform saver;
    public final MapSaveableHolder holder;

    public SaveableWrapper(SaveableSource source, Transform saver, MapSaveableHolder holder) {
        this.source = source;
        this.saver = saver;
        this.holder = holder;
    }

    public Object restored(Object key) {
        Map values = this.source != null ? this.source.restoredValues() : null;
        Object value = values != null ? values.get(key) : null;
        return value != null ? this.saver.invoke(value) : null;
    }
}
