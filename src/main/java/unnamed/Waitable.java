/*
 * Declares a single method that returns a text description.
 */
package unnamed;

public interface Waitable {
   String getDescription();
}
