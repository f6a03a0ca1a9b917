/*
 * A screen's model that a lifecycle binding delivers to its callback (ContinuationTask kind 1).
 */
package unnamed;

public interface ScreenModel {
}
