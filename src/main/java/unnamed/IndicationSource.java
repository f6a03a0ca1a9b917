/*
 * The visual feedback of an interactive element (Compose's Indication) as a type name.
 */
package unnamed;

public interface IndicationSource {
}
