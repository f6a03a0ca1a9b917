/*
 * The shared empty list (EmptyList.INSTANCE) under the name ViewUtils reads it by.
 */
package unnamed;

public final class EmptyListHolder {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;

    private EmptyListHolder() {
    }
}
