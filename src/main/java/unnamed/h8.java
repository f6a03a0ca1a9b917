/*
 * R8 one-argument lambda class under its letter name. Kind 1 is the drive list's item content type
 * for an index into items: Compose's default for items(...) with no contentType, null for every
 * item (all drive cards share one type), after checking the index is in the list.
 */
package unnamed;

import java.util.List;

public final class h8 implements kr0 {
    private final int kind;
    private final List items;

    public h8(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        if (this.kind != 1) {
            throw new IllegalStateException("h8 kind " + this.kind);
        }
        this.items.get(((Number) index).intValue());
        return null;
    }
}
