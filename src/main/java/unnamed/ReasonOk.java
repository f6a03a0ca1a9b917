/*
 * The FAT writer's success outcome without a value (StorageOperation maps it to OkResult).
 */
package unnamed;

public final class ReasonOk implements Reason {
    public static final ReasonOk INSTANCE = new ReasonOk();

    private ReasonOk() {
    }

    @Override
    public String toString() {
        return "Ok";
    }
}
