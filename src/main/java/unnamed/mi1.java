/*
 * A mutable snapshot state (Compose's MutableState) under its letter name: getValue/setValue.
 * MutableState implements it, so every state made by mutableStateOf is an mi1.
 */
package unnamed;

public interface mi1 extends StateCell, ColorState, jg2 {
    @Override
    Object getValue();

    @Override
    void setValue(Object value);
}
