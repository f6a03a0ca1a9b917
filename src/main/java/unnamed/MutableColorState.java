/*
 * A mutable state as the progress-indicator drawing reads it (a State it can also write): the
 * ColorState getValue plus setValue. MutableState implements it.
 */
package unnamed;

public interface MutableColorState extends ColorState {
    void setValue(Object value);
}
