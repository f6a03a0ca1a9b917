/*
 * A named marker object chosen by kind: used as a coroutine-context key (ContextElement.KEY) and as
 * the composer's empty-slot marker (Composer.Empty, kind 0). Each instance is only equal to
 * itself.
 */
package unnamed;

public final class ck extends Marker implements wz, EmptySlot, EmptyValue {
    public final int kind;

    public ck(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind == 0 ? "Empty" : "ck(" + kind + ")";
    }
}
