/*
 * A corner shape as the settings components name it (a rounded-corner w62 from DimensionFactory.of).
 */
package unnamed;

public interface Dimension extends w62 {
}
