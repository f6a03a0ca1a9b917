/*
 * Holds an observable boolean that starts false; isEnabled reads its current value.
 */
package unnamed;

public final class BooleanState {

    public final MutableState state = StorageUtilsKt.mutableStateOf(false);

    public final boolean isEnabled() {
        return ((Boolean) state.getValue()).booleanValue();
    }

}
