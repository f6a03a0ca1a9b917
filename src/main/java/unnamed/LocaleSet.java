/*
 * A list of locales in priority order (Compose's LocaleList): keys holds each as a LocaleKey.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class LocaleSet extends AbstractList {
    public final List keys;

    public LocaleSet(List keys) {
        this.keys = new ArrayList(keys);
    }

    @Override
    public Object get(int index) {
        return this.keys.get(index);
    }

    @Override
    public int size() {
        return this.keys.size();
    }
}
