/*
 * Holds an observable boolean that starts false; isEnabled reads its current value.
 */
package unnamed;

public final class BooleanState implements StateHolder {

    public final MutableState<Boolean> state = StorageUtilsKt.mutableStateOf(false);

    public final boolean isEnabled() {
        return ((Boolean) state.getValue()).booleanValue();
    }

}
