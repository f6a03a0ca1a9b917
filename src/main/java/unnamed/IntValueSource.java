/*
 * Something that has a current value (StateFlow.value as the int flows expose it).
 */
package unnamed;

public interface IntValueSource {
    Object getValue();
}
