/*
 * Holds three observable states made by mutableStateOf: enabled starts false, and first and second
 * both start with the value passed in.
 */
package unnamed;

public final class DualStateHolder {
    public final cw1 enabled = StorageUtilsKt.mutableStateOf(Boolean.FALSE);
    public final cw1 first;
    public final cw1 second;

    public DualStateHolder(Object obj) {
        this.first = StorageUtilsKt.mutableStateOf(obj);
        this.second = StorageUtilsKt.mutableStateOf(obj);
    }
}
