/*
 * The value type of a CreationExtras key (named only by its class reference in a key's label).
 */
package unnamed;

public interface CreationValue {
}
